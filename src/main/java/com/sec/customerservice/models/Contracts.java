/*
 * Gson fills results from the JSON "results" array as Contract objects; the list is null until set
 * or parsed.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contracts {

    @Expose
    @SerializedName("results")
    private List<Contract> results = null;

    public List<Contract> getResults() {
        return results;
    }

    public void setResults(List<Contract> results) {
        this.results = results;
    }

}
