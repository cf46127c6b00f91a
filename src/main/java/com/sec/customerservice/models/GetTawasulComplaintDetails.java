/*
 * Wrapper for the complaint details response. Unlike the list responses, its "d" key holds a
 * single GetTawasulComplaintDetailsResult object rather than a results list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTawasulComplaintDetails {

    @SerializedName("d")
    @Expose
    private GetTawasulComplaintDetailsResult d;



    public GetTawasulComplaintDetailsResult getD() {
        return d;
    }

    public void setD(GetTawasulComplaintDetailsResult d) {
        this.d = d;
    }

}
