/*
 * Wrapper whose single "d" key holds a MIMOValidationResp; the accessor names differ from the
 * field name, and Gson maps only by the field.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MIMOValidationRespAdapter {
    @SerializedName("d")
    @Expose
    private MIMOValidationResp d;

    public MIMOValidationResp getMIMOValidationResp() {
        return d;
    }

    public void setMIMOValidationResp(MIMOValidationResp d) {
        this.d = d;
    }
}
