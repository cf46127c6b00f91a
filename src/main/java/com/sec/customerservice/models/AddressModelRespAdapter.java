/*
 * Unwraps the JSON object under "d" into AddressModelResponse; the Java field name differs from
 * the key, so the annotation alone binds it.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressModelRespAdapter {
    @Expose
    @SerializedName("d")
    private AddressModelResponse responseAdapter;

    public AddressModelResponse getResponseAdapter() {
        return responseAdapter;
    }

    public void setResponseAdapter(AddressModelResponse respAdapter) {
        this.responseAdapter = respAdapter;
    }
}
