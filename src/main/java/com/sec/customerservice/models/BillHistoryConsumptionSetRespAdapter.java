/*
 * Outer wrapper for bill-history JSON shaped {"d": {"results": [...]}}: Gson fills d with a
 * BillHistoryConsumptionSetResp, and the accessors expose it under that type's name while the wire
 * key stays "d".
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillHistoryConsumptionSetRespAdapter {

    @SerializedName("d")
    @Expose
    private BillHistoryConsumptionSetResp d;

    public BillHistoryConsumptionSetResp getBillHistoryConsumptionSetResp() {
        return d;
    }

    public void setBillHistoryConsumptionSetResp(BillHistoryConsumptionSetResp billHistoryConsumptionSetResp) {
        this.d = billHistoryConsumptionSetResp;
    }


}
