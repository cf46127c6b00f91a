package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UDSRequestListAdapter {
    /**
     * Maps "results" to a single object, so a JSON array under that key fails parsing.
     */
    @SerializedName("results")
    @Expose
    private UDSRequestListResults results = null;

    public UDSRequestListResults getResults() {
        return results;
    }

    public void setResults(UDSRequestListResults results) {
        this.results = results;
    }
}
