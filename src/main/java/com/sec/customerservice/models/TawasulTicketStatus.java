/*
 * Holds the "results" array of TawasulTicketStatusResult entries from TawasulTicketStatusAdapter's
 * "d" object. A missing key leaves the list null, so check it before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TawasulTicketStatus {
    @SerializedName("results")
    @Expose
    private List<TawasulTicketStatusResult> results = null;

    public List<TawasulTicketStatusResult> getResults() {
        return results;
    }

    public void setResults(List<TawasulTicketStatusResult> results) {
        this.results = results;
    }

}
