/*
 * Binds the "results" array of extra charge lines to a list of BillOtherCharg; it is Serializable
 * like its elements, and the list is null when the JSON omits the key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillOtherCharges implements Serializable {

    @SerializedName("results")
    @Expose
    private List<BillOtherCharg> results = null;

    public List<BillOtherCharg> getResults() {
        return results;
    }

    public void setResults(List<BillOtherCharg> results) {
        this.results = results;
    }

}
