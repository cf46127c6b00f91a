/*
 * Holds the "results" array of installment plans as a list of BillInstallmentPlan; because both
 * layers are Serializable they can travel through Java serialization together, and the list stays
 * null when the key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillInstallmentPlanInfo implements Serializable {

    @SerializedName("results")
    @Expose
    private List<BillInstallmentPlan> results = null;

    public List<BillInstallmentPlan> getResults() {
        return results;
    }

    public void setResults(List<BillInstallmentPlan> results) {
        this.results = results;
    }

}
