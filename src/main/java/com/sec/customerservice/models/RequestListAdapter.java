/*
 * Holds the "results" array, which Gson decodes into an ArrayList of RequestListResults; a missing
 * key keeps the list null, while an empty array gives an empty list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestListAdapter {

    @SerializedName("results")
    @Expose
    private List<RequestListResults> results = null;

    public List<RequestListResults> getResults() {
        return results;
    }

    public void setResults(List<RequestListResults> results) {
        this.results = results;
    }



}
