/*
 * Unwraps a top-level JSON object whose single "d" key holds a COOSetResponse, giving one extra
 * nesting level.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class COOSetRespAdapter {
    @SerializedName("d")
    @Expose
    private COOSetResponse d;

    public COOSetResponse getCOOSetResponse() {
        return d;
    }

    public void setCOOSetResp(COOSetResponse d) {
        this.d = d;
    }
}
