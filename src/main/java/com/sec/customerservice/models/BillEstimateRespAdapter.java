/*
 * Unwraps the "d" key of a bill estimate response into a BillEstimateResp, exposed through getD
 * and setD without any null check.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillEstimateRespAdapter {

    @SerializedName("d")
    @Expose
    private BillEstimateResp billEstimateResp;

    public BillEstimateResp getD() {
        return billEstimateResp;
    }

    public void setD(BillEstimateResp billEstimateResp) {
        this.billEstimateResp = billEstimateResp;
    }

}
