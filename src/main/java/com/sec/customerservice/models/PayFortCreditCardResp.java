/*
 * Holds the "results" array of PayFortCreditCard entries. When that member is missing or null,
 * getResults returns null rather than an empty list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayFortCreditCardResp {

    @SerializedName("results")
    @Expose
    private List<PayFortCreditCard> results = null;

    public List<PayFortCreditCard> getResults() {
        return results;
    }

    public void setResults(List<PayFortCreditCard> results) {
        this.results = results;
    }

}
