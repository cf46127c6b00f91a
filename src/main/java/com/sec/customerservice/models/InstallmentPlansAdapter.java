/*
 * Holds the list that Gson reads from a JSON "results" array into InstallmentPlansResult rows, and
 * hands that same list reference to callers.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallmentPlansAdapter {

    /**
     * Starts null and stays null when the JSON has no "results" key, so callers must null-check
     * before iterating.
     */
    @SerializedName("results")
    @Expose
    private List<InstallmentPlansResult> results = null;

    /**
     * Get InstallmentPlansAdapter
     *
     * @return results
     */
    public List<InstallmentPlansResult> getResults() {
        return results;
    }

    /**
     * Set InstallmentPlansAdapter
     *
     * @param results
     */
    public void setResults(List<InstallmentPlansResult> results) {
        this.results = results;
    }

}
