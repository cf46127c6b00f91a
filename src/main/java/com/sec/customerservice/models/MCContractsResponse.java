/*
 * Holds the "results" array as a list of MCContractAccounts; an empty array gives an empty list,
 * while a missing or null key leaves the list null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MCContractsResponse {

    @SerializedName("results")
    @Expose
    private List<MCContractAccounts> results = null;

    public List<MCContractAccounts> getResults() {
        return results;
    }

    public void setResults(List<MCContractAccounts> results) {
        this.results = results;
    }
}
