/*
 * Binds a JSON object's "d" key to a RequestDetailsResults payload, the same single-key wrapper
 * shape that PropertyDisown uses.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDetails {

    @SerializedName("d")
    @Expose
    private RequestDetailsResults payload;

    public RequestDetailsResults getD() {
        return payload;
    }

    public void setD(RequestDetailsResults payload) {
        this.payload = payload;
    }

}
