/*
 * Maps the "results" array into ContractAccountSet objects; the list stays null when the key is
 * absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse {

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
