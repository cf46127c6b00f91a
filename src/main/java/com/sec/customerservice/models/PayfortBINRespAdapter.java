/*
 * Unwraps the outer d object, so Gson parses {"d":{"results":[{"BIN":...}]}} into this class, then
 * PayfortBINResp, then PayfortBIN.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayfortBINRespAdapter {

    @Expose
    @SerializedName("d")
    private PayfortBINResp d;

    public PayfortBINResp getD() {
        return d;
    }

    public void setD(PayfortBINResp d) {
        this.d = d;
    }
}
