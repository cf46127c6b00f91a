/*
 * Holds the "results" array inside a bill calculation response as BillCalculatorResult entries;
 * the list is null if the JSON omits it.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillCalculatorAdapter {

    @SerializedName("results")
    @Expose
    private List<BillCalculatorResult> results = null;

    public List<BillCalculatorResult> getResults() {
        return results;
    }

    public void setResults(List<BillCalculatorResult> results) {
        this.results = results;
    }

}
