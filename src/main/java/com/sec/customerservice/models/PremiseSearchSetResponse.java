/*
 * Holds the rows under the JSON key results; it is null when that key is absent, and iterating it
 * then throws NullPointerException.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremiseSearchSetResponse {

    @Expose
    @SerializedName("results")
    private List<PremiseSearchSet> results = null;

    public List<PremiseSearchSet> getResults() {
        return results;
    }

    public void setResults(List<PremiseSearchSet> results) {
        this.results = results;
    }

}
