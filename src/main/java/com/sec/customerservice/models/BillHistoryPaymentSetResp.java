/*
 * Binds the "results" array of payment-history JSON to a list of BillHistoryPaymentSet; the list
 * stays null when the key is absent, so callers must check before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillHistoryPaymentSetResp {

    @SerializedName("results")
    @Expose
    private List<BillHistoryPaymentSet> results = null;

    public List<BillHistoryPaymentSet> getResults() {
        return results;
    }

    public void setResults(List<BillHistoryPaymentSet> results) {
        this.results = results;
    }

}
