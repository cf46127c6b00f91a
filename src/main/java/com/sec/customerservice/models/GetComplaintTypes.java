/*
 * Outer wrapper for the complaint-types response: reads the JSON object under key "d" into a
 * GetComplaintTypesAdapter, which holds the results list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetComplaintTypes {

    @SerializedName("d")
    @Expose
    private GetComplaintTypesAdapter d;

    public GetComplaintTypesAdapter getD() {
        return d;
    }

    public void setD(GetComplaintTypesAdapter d) {
        this.d = d;
    }

}
