/*
 * Holds the "results" array of TawasulTicketImageResult objects found under
 * TawasulTicketImageAdapter's "d" key; the list is null, not empty, if that key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TawasulTicketImage{
    @SerializedName("results")
    @Expose
    private List<TawasulTicketImageResult> results = null;

    public List<TawasulTicketImageResult> getResults() {
        return results;
    }

    public void setResults(List<TawasulTicketImageResult> results) {
        this.results = results;
    }
}
