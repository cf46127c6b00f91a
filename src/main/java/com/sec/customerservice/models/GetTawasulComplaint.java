/*
 * Outer wrapper for the complaint list response, reading the JSON object under key "d" into
 * GetTawasulComplaintAdapter, which holds the "results" list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTawasulComplaint {

    @SerializedName("d")
    @Expose
    private GetTawasulComplaintAdapter d;

    public GetTawasulComplaintAdapter getD() {
        return d;
    }

    public void setD(GetTawasulComplaintAdapter d) {
        this.d = d;
    }

}
