/*
 * Unwraps the JSON "d" envelope into a TwoFactorValidSet; getD returns null when that key is
 * missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwoFactorValidSetResp {
    @SerializedName("d")
    @Expose
    private TwoFactorValidSet d;

    public TwoFactorValidSet getD() {
        return d;
    }

    public void setD(TwoFactorValidSet d) {
        this.d = d;
    }

}
