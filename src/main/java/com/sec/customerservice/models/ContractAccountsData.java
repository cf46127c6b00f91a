/*
 * Carries the "results" array as GetContractAccountsResult items; because the field is initialised
 * to null, a missing key gives null rather than an empty list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractAccountsData {

    @SerializedName("results")
    @Expose
    private List<GetContractAccountsResult> results = null;

    public List<GetContractAccountsResult> getResults() {
        return results;
    }

    public void setResults(List<GetContractAccountsResult> results) {
        this.results = results;
    }

}
