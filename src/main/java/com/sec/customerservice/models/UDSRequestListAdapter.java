package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UDSRequestListAdapter {
    /**
     * The records listed under "results", which the service sends as a JSON array.
     */
    @SerializedName("results")
    @Expose
    private List<UDSRequestListResults> results = null;

    public List<UDSRequestListResults> getResults() {
        return results;
    }

    public void setResults(List<UDSRequestListResults> results) {
        this.results = results;
    }
}
