/*
 * Holds the "results" array of TarrifTypeResult objects found inside TarrifType's "d" object; the
 * list stays null when the key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TarrifTypeAdapter {
    @SerializedName("results")
    @Expose
    private List<TarrifTypeResult> results = null;

    public List<TarrifTypeResult> getResults() {
        return results;
    }

    public void setResults(List<TarrifTypeResult> results) {
        this.results = results;
    }
}
