/*
 * Gson wrapper that reads the JSON array under "results" into a list of AcctAddrIndEmailsResult
 * entries.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountAddressIndependentEmails {

    /**
     * Stays null when the JSON has no "results" key, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("results")
    private List<AcctAddrIndEmailsResult> results = null;

    public List<AcctAddrIndEmailsResult> getResults() {
        return results;
    }

    public void setResults(List<AcctAddrIndEmailsResult> results) {
        this.results = results;
    }
}
