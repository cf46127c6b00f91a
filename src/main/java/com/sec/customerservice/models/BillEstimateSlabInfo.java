/*
 * Holds the "results" array of BillEstimateSlab rows nested under BillEstimateResp's
 * "BillEstimate_SlabInfo" key; the list is null when the JSON omits it.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillEstimateSlabInfo {

    @SerializedName("results")
    @Expose
    private List<BillEstimateSlab> results = null;

    public List<BillEstimateSlab> getResults() {
        return results;
    }

    public void setResults(List<BillEstimateSlab> results) {
        this.results = results;
    }

}
