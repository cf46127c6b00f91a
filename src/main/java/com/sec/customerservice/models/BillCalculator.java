/*
 * Outer envelope of a bill calculation response: the "d" key is bound to a BillCalculatorAdapter,
 * whose results list holds the calculated rows.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillCalculator {

    @SerializedName("d")
    @Expose
    private BillCalculatorAdapter billCalculatorAdapter;

    public BillCalculatorAdapter getD() {
        return billCalculatorAdapter;
    }

    public void setD(BillCalculatorAdapter billCalculatorAdapter) {
        this.billCalculatorAdapter = billCalculatorAdapter;
    }

}
