/*
 * Maps a "results" array to a list of COOSet rows, the same way COOSetResponse does. The list is
 * null when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class COOwnerShip {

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
