/*
 * Top-level Gson wrapper whose only field takes the object under JSON key "d" and decodes it as a
 * RequestListAdapter.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestList {

    @SerializedName("d")
    @Expose
    private RequestListAdapter d;

    public RequestListAdapter getD() {
        return d;
    }

    public void setD(RequestListAdapter d) {
        this.d = d;
    }

}
