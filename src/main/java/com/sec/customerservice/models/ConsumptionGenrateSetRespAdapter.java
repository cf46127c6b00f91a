/*
 * Unwraps the outer "d" key. The accessors are named after the payload rather than getD, which
 * does not affect parsing because Gson maps the field, not the getters.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumptionGenrateSetRespAdapter {
    @SerializedName("d")
    @Expose
    private ConsumptionGenrateSetResp d;

    public ConsumptionGenrateSetResp getConsumptionGenrateSetResp() {
        return d;
    }

    public void setConsumptionGenrateSetResp(ConsumptionGenrateSetResp d) {
        this.d = d;
    }
}
