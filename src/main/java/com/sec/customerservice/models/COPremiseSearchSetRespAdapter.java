/*
 * Outer envelope of the premise search reply: Gson reads the top-level key d into a
 * COPremiseSearchSetResp.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class COPremiseSearchSetRespAdapter {

    @SerializedName("d")
    @Expose
    private COPremiseSearchSetResp d;

    /**
     * Named after the type rather than d; Gson ignores accessors and binds the field.
     */
    public COPremiseSearchSetResp getCOPremiseSearchSetResp() {
        return d;
    }

    public void setCOPremiseSearchSetResp(COPremiseSearchSetResp d) {
        this.d = d;
    }

}
