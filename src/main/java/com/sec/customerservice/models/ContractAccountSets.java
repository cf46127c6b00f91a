/*
 * Wraps the JSON "results" array as a list of ContractAccountSet; the list stays null when the key
 * is missing, so callers should check it before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractAccountSets {

    @Expose
    @SerializedName("results")
    private List<ContractAccountSet> results = null;

    public List<ContractAccountSet> getResults() {
        return results;
    }

    public void setResults(List<ContractAccountSet> results) {
        this.results = results;
    }

}
