/*
 * Holds the "results" array found under "d" as a list of MessageCenterResult; an empty array gives
 * an empty list, while a missing or null key leaves the list null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageCenterAdapter {
    @SerializedName("results")
    @Expose
    private List<MessageCenterResult> results = null;

    public List<MessageCenterResult> getResults() {
        return results;
    }

    public void setResults(List<MessageCenterResult> results) {
        this.results = results;
    }
}
