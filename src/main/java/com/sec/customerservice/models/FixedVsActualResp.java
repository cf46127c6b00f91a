/*
 * Middle layer of the fixed-versus-actual response: the list of FixedVsActual records under the
 * JSON key "results".
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FixedVsActualResp {

    @SerializedName("results")
    @Expose
    private List<FixedVsActual> results = null;

    public List<FixedVsActual> getResults() {
        return results;
    }

    public void setResults(List<FixedVsActual> results) {
        this.results = results;
    }

}
