/*
 * Wraps the "results" array of meter lines as a list of BillMultiMeter, Serializable like its
 * elements; the list is null if the JSON lacks the key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillMultiMeterDetail implements Serializable {

    @SerializedName("results")
    @Expose
    private List<BillMultiMeter> results = null;

    public List<BillMultiMeter> getResults() {
        return results;
    }

    public void setResults(List<BillMultiMeter> results) {
        this.results = results;
    }

}
