/*
 * Middle layer of the bill-history JSON, binding the "results" array to a list of
 * BillHistoryConsumptionSet rows; if the key is absent, getResults returns null rather than an
 * empty list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillHistoryConsumptionSetResp {

    @SerializedName("results")
    @Expose
    private List<BillHistoryConsumptionSet> results = null;

    public List<BillHistoryConsumptionSet> getResults() {
        return results;
    }

    public void setResults(List<BillHistoryConsumptionSet> results) {
        this.results = results;
    }

}
