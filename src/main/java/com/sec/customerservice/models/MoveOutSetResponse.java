/*
 * Holds the "results" array, which Gson reads into a list of MoveOutSet records.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoveOutSetResponse {

    /**
     * Null, not empty, when "results" is absent; an empty array gives an empty list.
     */
    @SerializedName("results")
    @Expose
    private List<MoveOutSet> results = null;

    public List<MoveOutSet> getResults() {
        return results;
    }

    public void setResults(List<MoveOutSet> results) {
        this.results = results;
    }

}
