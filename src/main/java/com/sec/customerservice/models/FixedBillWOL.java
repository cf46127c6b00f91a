/*
 * Wraps the JSON object under key "d" as a FixedBillWOLResult; getD returns null when that key is
 * absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixedBillWOL {

    @Expose
    @SerializedName("d")
    private FixedBillWOLResult d;

    public FixedBillWOLResult getD() {
        return d;
    }

    public void setD(FixedBillWOLResult d) {
        this.d = d;
    }

}
