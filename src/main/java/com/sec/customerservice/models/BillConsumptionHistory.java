/*
 * Wraps the "results" array of consumption history entries; since both this class and
 * BillConsumptionHist are Serializable, an instance can be serialized together with its list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillConsumptionHistory implements Serializable {

    @SerializedName("results")
    @Expose
    private List<BillConsumptionHist> results = null;

    public List<BillConsumptionHist> getResults() {
        return results;
    }

    public void setResults(List<BillConsumptionHist> results) {
        this.results = results;
    }

}
