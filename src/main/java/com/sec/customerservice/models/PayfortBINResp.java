/*
 * Holds the list under the JSON key results; it stays null when that key is absent, and iterating
 * it then throws NullPointerException.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayfortBINResp {

    @Expose
    @SerializedName("results")
    private List<PayfortBIN> results = null;

    public List<PayfortBIN> getResults() {
        return results;
    }

    public void setResults(List<PayfortBIN> results) {
        this.results = results;
    }

}
