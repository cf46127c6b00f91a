/*
 * Maps the "results" JSON array to a list of ContractAccount; results starts null and stays null
 * if the payload lacks that key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractAccounts {

    @Expose
    @SerializedName("results")
    private List<ContractAccount> results = null;

    public List<ContractAccount> getResults() {
        return results;
    }

    public void setResults(List<ContractAccount> results) {
        this.results = results;
    }

}
