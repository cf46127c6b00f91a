/*
 * Wraps the "results" array. An absent key leaves the list null and [] gives an empty list, so
 * null-check it before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplaintsCategory {
    @SerializedName("results")
    @Expose
    private List<ComplaintsCategoryResult> results = null;


    public List<ComplaintsCategoryResult> getResults() {
        return results;
    }

    public void setResults(List<ComplaintsCategoryResult> results) {
        this.results = results;
    }

}
