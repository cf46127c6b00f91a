/*
 * Holds the "results" array of contact rows. A missing key leaves the list null and an empty array
 * gives an empty list, so null-check it first.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactPersonSetResp {
    @SerializedName("results")
    @Expose
    private List<ContactPersonSet> results = null;

    public List<ContactPersonSet> getResults() {
        return results;
    }

    public void setResults(List<ContactPersonSet> results) {
        this.results = results;
    }
}
