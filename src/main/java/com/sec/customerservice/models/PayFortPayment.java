/*
 * Wraps the nested "results" array of PayFortPaymentStatus items that sits inside a PayFortCA. The
 * list is null when that member is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayFortPayment {

    @SerializedName("results")
    @Expose
    private List<PayFortPaymentStatus> results = null;

    public List<PayFortPaymentStatus> getResults() {
        return results;
    }

    public void setResults(List<PayFortPaymentStatus> results) {
        this.results = results;
    }

}
