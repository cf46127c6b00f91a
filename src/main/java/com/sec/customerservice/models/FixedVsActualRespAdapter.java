/*
 * Outermost layer of the fixed-versus-actual response, reading the JSON shape {"d": {"results":
 * [...]}} into FixedVsActualResp via the key "d".
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixedVsActualRespAdapter {


    @SerializedName("d")
    @Expose
    private FixedVsActualResp d;

    public FixedVsActualResp getD() {
        return d;
    }

    public void setD(FixedVsActualResp d) {
        this.d = d;
    }
}
