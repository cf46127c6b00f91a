/*
 * Unwraps the JSON "d" envelope into TawasulTicketImage; getD returns null if that key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TawasulTicketImageAdapter {
    @SerializedName("d")
    @Expose
    private TawasulTicketImage d;

    public TawasulTicketImage getD() {
        return d;
    }

    public void setD(TawasulTicketImage d) {
        this.d = d;
    }
}
