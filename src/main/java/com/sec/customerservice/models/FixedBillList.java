/*
 * Top-level wrapper whose "d" object holds a FixedBillListAdapter, which in turn carries the
 * result list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixedBillList {

    @Expose
    @SerializedName("d")
    private FixedBillListAdapter d;

    public FixedBillListAdapter getD() {
        return d;
    }

    public void setD(FixedBillListAdapter d) {
        this.d = d;
    }

}
