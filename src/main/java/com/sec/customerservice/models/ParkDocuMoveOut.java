/*
 * Wraps an array under the key results as a list of MoveOutSet entries; Gson leaves the list null
 * when that key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkDocuMoveOut {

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
