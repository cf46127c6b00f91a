/*
 * Unwraps the JSON "d" envelope into a UDSRequestListResults; getD returns null if "d" is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UDSRequestList {
    @SerializedName("d")
    @Expose
    private UDSRequestListResults d;

    public UDSRequestListResults getD() {
        return d;
    }

    public void setD(UDSRequestListResults d) {
        this.d = d;
    }

}
