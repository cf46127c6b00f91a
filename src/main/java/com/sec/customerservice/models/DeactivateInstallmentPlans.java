/*
 * Wraps the response object under JSON key "d" as a DeactivateInstallmentPlansResult; getD returns
 * null if that key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeactivateInstallmentPlans {

    @Expose
    @SerializedName("d")
    private DeactivateInstallmentPlansResult d;

    public DeactivateInstallmentPlansResult getD() {
        return d;
    }

    public void setD(DeactivateInstallmentPlansResult d) {
        this.d = d;
    }

}
