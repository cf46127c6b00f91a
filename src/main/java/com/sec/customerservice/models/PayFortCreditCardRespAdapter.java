/*
 * Unwraps the JSON member "d" into a PayFortCreditCardResp, so the card list is read as
 * getD().getResults(). Either step can be null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortCreditCardRespAdapter {

    @SerializedName("d")
    @Expose
    private PayFortCreditCardResp d;

    public PayFortCreditCardResp getD() {
        return d;
    }

    public void setD(PayFortCreditCardResp d) {
        this.d = d;
    }

}
