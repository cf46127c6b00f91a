/*
 * Carries the "results" array of UDSRequestResult entries. Because of the null initializer, a
 * response without "results" yields null rather than an empty list, so check before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UDSRequestSetData {
    @SerializedName("results")
    @Expose
    private List<UDSRequestResult> results = null;

    public List<UDSRequestResult> getResults() {
        return results;
    }

    public void setResults(List<UDSRequestResult> results) {
        this.results = results;
    }
}
