/*
 * Holds the "results" array of FixedBillListResult records nested under FixedBillList's "d"; the
 * list is null rather than empty if the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FixedBillListAdapter {

    @Expose
    @SerializedName("results")
    private List<FixedBillListResult> results = null;

    public List<FixedBillListResult> getResults() {
        return results;
    }

    public void setResults(List<FixedBillListResult> results) {
        this.results = results;
    }

}
