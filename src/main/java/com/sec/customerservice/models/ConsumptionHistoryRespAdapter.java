/*
 * Top-level target for a history response: the payload sits under "d", so getD().getResults()
 * yields the rows.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumptionHistoryRespAdapter {
    @SerializedName("d")
    @Expose
    private ConsumptionHistoryResp d;

    public ConsumptionHistoryResp getD() {
        return d;
    }

    public void setD(ConsumptionHistoryResp d) {
        this.d = d;
    }
}
