/*
 * Holds one breaker-capacity option as a pair of strings, the BQCap value and its BQCapDesc
 * description, both read from JSON unchanged and null if their key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreakerCapacityResult {

    @SerializedName("BQCap")
    @Expose
    private String bQCap;
    @SerializedName("BQCapDesc")
    @Expose
    private String bQCapDesc;

    public String getBQCap() {
        return bQCap;
    }

    public void setBQCap(String bQCap) {
        this.bQCap = bQCap;
    }

    public String getBQCapDesc() {
        return bQCapDesc;
    }

    public void setBQCapDesc(String bQCapDesc) {
        this.bQCapDesc = bQCapDesc;
    }

}
