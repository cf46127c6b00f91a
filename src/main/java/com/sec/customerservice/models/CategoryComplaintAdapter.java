/*
 * Middle layer of the complaint category reply: reads the results array into
 * CategoryComplaintResult items, leaving null when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryComplaintAdapter {

    @SerializedName("results")
    @Expose
    private List<CategoryComplaintResult> results = null;

    public List<CategoryComplaintResult> getResults() {
        return results;
    }

    public void setResults(List<CategoryComplaintResult> results) {
        this.results = results;
    }

}
