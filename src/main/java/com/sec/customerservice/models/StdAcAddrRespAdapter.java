/*
 * Unwraps the "d" envelope into a StdAcAddrResp; Gson binds it by the "d" annotation, whatever the
 * accessor names.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StdAcAddrRespAdapter {

    @SerializedName("d")
    @Expose
    private StdAcAddrResp d;

    public StdAcAddrResp getStdAcAddrResp() {
        return d;
    }

    public void setStdAcAddrResp(StdAcAddrResp d) {
        this.d = d;
    }
}
