/*
 * Unwraps the JSON "d" envelope into TawasulTicketDetails; getD returns null when that key is
 * missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TawasulTicketDetailsAdapter {
    @SerializedName("d")
    @Expose
    private TawasulTicketDetails d;

    public TawasulTicketDetails getD() {
        return d;
    }

    public void setD(TawasulTicketDetails d) {
        this.d = d;
    }
}
