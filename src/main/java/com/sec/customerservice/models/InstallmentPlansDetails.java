/*
 * Wraps the top-level "d" object of a JSON reply, which Gson binds to an
 * InstallmentPlansDetailsAdapter carrying the detail rows.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentPlansDetails {

    /**
     * Stays null when the reply has no "d" key.
     */
    @SerializedName("d")
    @Expose
    private InstallmentPlansDetailsAdapter d;

    /**
     * Get InstallmentPlansDetails
     *
     * @return d
     */
    public InstallmentPlansDetailsAdapter getD() {
        return d;
    }

    /**
     * Set InstallmentPlansDetails
     *
     * @param d
     */
    public void setD(InstallmentPlansDetailsAdapter d) {
        this.d = d;
    }
}
