/*
 * Reads the "results" array into AddressModel objects; the list stays null, not empty, when that
 * key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressModelResponse {

    @Expose
    @SerializedName("results")
    private List<AddressModel> results = null;

    public List<AddressModel> getResults() {
        return results;
    }

    public void setResults(List<AddressModel> results) {
        this.results = results;
    }
}
