/*
 * Top-level reply for the installment-plans list: Gson binds the JSON "d" object to an
 * InstallmentPlansAdapter whose "results" array holds the plan rows.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentPlansList {

    /**
     * Null when the reply lacks a "d" key, so reaching the rows needs two null checks.
     */
    @SerializedName("d")
    @Expose
    private InstallmentPlansAdapter d;

    /**
     * Get InstallmentPlansList
     *
     * @return d
     */
    public InstallmentPlansAdapter getD() {
        return d;
    }

    /**
     * Set InstallmentPlansList
     *
     * @param d
     */
    public void setD(InstallmentPlansAdapter d) {
        this.d = d;
    }
}
