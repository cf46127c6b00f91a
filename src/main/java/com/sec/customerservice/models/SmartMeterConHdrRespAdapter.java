/*
 * Unwraps the JSON envelope whose "d" key holds a SmartMeterConHdrResp; getD returns null when
 * that key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartMeterConHdrRespAdapter {
    @SerializedName("d")
    @Expose
    private SmartMeterConHdrResp d;

    public SmartMeterConHdrResp getD() {
        return d;
    }

    public void setD(SmartMeterConHdrResp d) {
        this.d = d;
    }

}
