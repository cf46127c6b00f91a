/*
 * Unwraps the JSON member "d" into a PayFortResp; getD() returns null when the payload has no "d".
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortRespAdapter {

    @SerializedName("d")
    @Expose
    private PayFortResp d;

    public PayFortResp getD() {
        return d;
    }

    public void setD(PayFortResp d) {
        this.d = d;
    }

}
