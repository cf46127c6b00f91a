/*
 * Unwraps a JSON object whose "d" key holds a single BillHistoryHeader rather than a results list
 * as in the other adapters; a missing "d" makes the getter return null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillHistoryHdrSetRespAdapter {

    @SerializedName("d")
    @Expose
    private BillHistoryHeader d;

    public BillHistoryHeader getBillHistoryHeader() {
        return d;
    }

    public void setBillHistoryHeader(BillHistoryHeader billHistoryConsumptionSetResp) {
        this.d = billHistoryConsumptionSetResp;
    }


}
