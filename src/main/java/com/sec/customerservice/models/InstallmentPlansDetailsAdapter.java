/*
 * Holds the list that Gson reads from a JSON "results" array into InstallmentPlansDetailsResult
 * rows, and hands that same list reference to callers.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallmentPlansDetailsAdapter {

    /**
     * Starts null and remains null when "results" is absent, so reading code must check it before
     * looping over the rows.
     */
    @SerializedName("results")
    @Expose
    private List<InstallmentPlansDetailsResult> results = null;

    /**
     * Get InstallmentPlansDetailsAdapter
     *
     * @return results
     */
    public List<InstallmentPlansDetailsResult> getResults() {
        return results;
    }

    /**
     * Set InstallmentPlansDetailsAdapter
     *
     * @param results
     */
    public void setResults(List<InstallmentPlansDetailsResult> results) {
        this.results = results;
    }

}
