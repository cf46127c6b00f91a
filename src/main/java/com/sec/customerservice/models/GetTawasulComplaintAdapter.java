/*
 * Holds the list of GetTawasulComplaintResult summaries found under "results" inside the "d"
 * object of GetTawasulComplaint.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTawasulComplaintAdapter {

    /**
     * Stays null, not an empty list, when the key is missing.
     */
    @SerializedName("results")
    @Expose
    private List<GetTawasulComplaintResult> results = null;

    public List<GetTawasulComplaintResult> getResults() {
        return results;
    }

    public void setResults(List<GetTawasulComplaintResult> results) {
        this.results = results;
    }

}
