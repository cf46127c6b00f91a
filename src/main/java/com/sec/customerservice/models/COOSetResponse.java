/*
 * Maps the "results" array inside the "d" wrapper to a list of COOSet rows. The list stays null
 * when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class COOSetResponse {

    @SerializedName("results")
    @Expose
    private List<COOSet> results = null;

    public List<COOSet> getResults() {
        return results;
    }

    public void setResults(List<COOSet> results) {
        this.results = results;
    }

}
