/*
 * Unwraps the JSON "d" envelope into TawasulTicketStatus, whose list holds the status entries;
 * getD returns null if "d" is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TawasulTicketStatusAdapter {
    @SerializedName("d")
    @Expose
    private TawasulTicketStatus d;

    public TawasulTicketStatus getD() {
        return d;
    }

    public void setD(TawasulTicketStatus d) {
        this.d = d;
    }
}
