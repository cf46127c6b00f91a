/*
 * Middle layer of the overview reply, turning the JSON array under "results" into
 * AccountOverviewResult objects.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountOverviewAdapter {

    /**
     * Null, not an empty list, when "results" is absent from the JSON.
     */
    @Expose
    @SerializedName("results")
    private List<AccountOverviewResult> results = null;

    public List<AccountOverviewResult> getResults() {
        return results;
    }

    public void setResults(List<AccountOverviewResult> results) {
        this.results = results;
    }
}
