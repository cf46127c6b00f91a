/*
 * Wraps the list of COPremiseSearchSet records found under the JSON key results.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class COPremiseSearchSetResp {

    @SerializedName("results")
    @Expose
    private List<COPremiseSearchSet> results = null;

    public List<COPremiseSearchSet> getResults() {
        return results;
    }

    public void setResults(List<COPremiseSearchSet> results) {
        this.results = results;
    }

}
