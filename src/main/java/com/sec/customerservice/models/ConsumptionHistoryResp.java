/*
 * Holds the "results" array of history rows in the order Gson reads them. The list is null when
 * the key is absent, so null-check it first.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsumptionHistoryResp {
    @SerializedName("results")
    @Expose
    private List<ConsumptionHistory> results = null;

    public List<ConsumptionHistory> getResults() {
        return results;
    }

    public void setResults(List<ConsumptionHistory> results) {
        this.results = results;
    }


}
