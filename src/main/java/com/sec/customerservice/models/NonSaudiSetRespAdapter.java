/*
 * Unwraps the {"d": {...}} envelope into a NonSaudiSetResp; the getter returns null when "d" is
 * missing from the JSON.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonSaudiSetRespAdapter {

    @SerializedName("d")
    @Expose
    private NonSaudiSetResp data;

    public NonSaudiSetResp getNonSaudiSetResp() {
        return data;
    }

    public void setNonSaudiSetResp(NonSaudiSetResp data) {
        this.data = data;
    }

}
