/*
 * Unwraps the JSON envelope key "d" into a SendOTPSet; the getter returns null if that key was
 * missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendOTPSetRespAdapter {

    @SerializedName("d")
    @Expose
    private SendOTPSet d;

    public SendOTPSet getSendOTPSet() {
        return d;
    }

    public void setSendOTPSet(SendOTPSet d) {
        this.d = d;
    }
}
