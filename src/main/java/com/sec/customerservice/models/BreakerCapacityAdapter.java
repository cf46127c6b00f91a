/*
 * Middle layer of the breaker-capacity JSON, binding "results" to a list of BreakerCapacityResult;
 * the list stays null when the key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BreakerCapacityAdapter {

    @SerializedName("results")
    @Expose
    private List<BreakerCapacityResult> results = null;

    public List<BreakerCapacityResult> getResults() {
        return results;
    }

    public void setResults(List<BreakerCapacityResult> results) {
        this.results = results;
    }

}
