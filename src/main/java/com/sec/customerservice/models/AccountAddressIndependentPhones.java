/*
 * Gson wrapper that maps the JSON array under "results" onto a list of AcctAddrIndPhonesResult.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountAddressIndependentPhones {

    /**
     * A missing "results" key leaves this null; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("results")
    private List<AcctAddrIndPhonesResult> results = null;

    public List<AcctAddrIndPhonesResult> getResults() {
        return results;
    }

    public void setResults(List<AcctAddrIndPhonesResult> results) {
        this.results = results;
    }
}
