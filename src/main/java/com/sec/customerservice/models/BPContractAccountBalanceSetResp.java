/*
 * Carries the "results" array of a contract-account balance response as a list of
 * BPContractAccountBalanceSet rows; the list stays null when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BPContractAccountBalanceSetResp {

    @SerializedName("results")
    @Expose
    private List<BPContractAccountBalanceSet> results = null;

    public List<BPContractAccountBalanceSet> getResults() {
        return results;
    }

    public void setResults(List<BPContractAccountBalanceSet> results) {
        this.results = results;
    }

}
