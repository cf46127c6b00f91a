/*
 * Unwraps a JSON envelope whose payload sits under the key "d", which Gson decodes into an
 * AddressResponse returned by the getter.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseAdapter {
    @SerializedName("d")
    @Expose
    private AddressResponse responseAdapter;

    public AddressResponse getResponseAdapter() {
        return responseAdapter;
    }

    public void setResponseAdapter(AddressResponse respAdapter) {
        this.responseAdapter = respAdapter;
    }
}
