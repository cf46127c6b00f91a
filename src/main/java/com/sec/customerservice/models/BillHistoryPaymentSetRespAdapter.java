/*
 * Outer layer of payment-history JSON shaped {"d": {"results": [...]}}: Gson fills d with a
 * BillHistoryPaymentSetResp, which is exposed through accessors named after that type rather than
 * after the key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillHistoryPaymentSetRespAdapter {

    @SerializedName("d")
    @Expose
    private BillHistoryPaymentSetResp d;

    public BillHistoryPaymentSetResp getBillHistoryPaymentSetResp() {
        return d;
    }

    public void setBillHistoryPaymentSetResp(BillHistoryPaymentSetResp billHistoryPaymentSetResp) {
        this.d = billHistoryPaymentSetResp;
    }

}
