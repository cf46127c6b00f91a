/*
 * Wraps the "results" array as SlabInfoSetResult entries; the field starts as null, so an absent
 * key leaves it null rather than an empty list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlabInfoSet {

    @SerializedName("results")
    @Expose
    private List<SlabInfoSetResult> results = null;

    public List<SlabInfoSetResult> getResults() {
        return results;
    }

    public void setResults(List<SlabInfoSetResult> results) {
        this.results = results;
    }

}
