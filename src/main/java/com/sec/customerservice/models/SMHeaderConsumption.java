/*
 * Wraps the "results" JSON array as a list of SmartMeterConsumption entries; the list stays null
 * when that key is absent, so callers must check before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SMHeaderConsumption {
    @SerializedName("results")
    @Expose
    private List<SmartMeterConsumption> results = null;

    public List<SmartMeterConsumption> getResults() {
        return results;
    }

    public void setResults(List<SmartMeterConsumption> results) {
        this.results = results;
    }
}
