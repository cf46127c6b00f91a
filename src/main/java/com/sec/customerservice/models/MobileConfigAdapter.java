/*
 * Reads a JSON envelope {"d": {...}} into a MobileConfig; getD returns it, or null when "d" is
 * absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileConfigAdapter {

    @SerializedName("d")
    @Expose
    private MobileConfig data;

    public MobileConfig getD() {
        return data;
    }

    public void setD(MobileConfig data) {
        this.data = data;
    }

}
