/*
 * Holds the "results" array of TawasulTicketDetailsResult objects read from the "d" object of
 * TawasulTicketDetailsAdapter; a missing key leaves the list null rather than empty.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TawasulTicketDetails {
    @SerializedName("results")
    @Expose
    private List<TawasulTicketDetailsResult> results = null;

    public List<TawasulTicketDetailsResult> getResults() {
        return results;
    }

    public void setResults(List<TawasulTicketDetailsResult> results) {
        this.results = results;
    }
}
