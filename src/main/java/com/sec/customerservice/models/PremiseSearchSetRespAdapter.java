/*
 * Maps the outer JSON key d to a PremiseSearchSetResponse; Gson binds the field, not the
 * differently named accessors.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiseSearchSetRespAdapter {

    @Expose
    @SerializedName("d")
    private PremiseSearchSetResponse d;

    public PremiseSearchSetResponse getPremiseSearchSetResponse() {
        return d;
    }

    public void setPremiseSearchSetResponse(PremiseSearchSetResponse d) {
        this.d = d;
    }
}
