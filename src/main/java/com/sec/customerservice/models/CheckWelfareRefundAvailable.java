/*
 * Top-level envelope whose key d Gson reads into a CheckWelfareRefundAvailableResult; it stays
 * null when d is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckWelfareRefundAvailable {

    @SerializedName("d")
    @Expose
    private CheckWelfareRefundAvailableResult d;

    public CheckWelfareRefundAvailableResult getD() {
        return d;
    }

    public void setD(CheckWelfareRefundAvailableResult d) {
        this.d = d;
    }

}
