/*
 * Holds the complaint-type entries found under the JSON key "results" inside the "d" object of
 * GetComplaintTypes.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetComplaintTypesAdapter {

    @SerializedName("results")
    @Expose
    private List<GetComplaintTypesResult> results = null;

    public List<GetComplaintTypesResult> getResults() {
        return results;
    }

    public void setResults(List<GetComplaintTypesResult> results) {
        this.results = results;
    }

}
