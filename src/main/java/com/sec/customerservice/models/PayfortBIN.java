/*
 * Wraps one string that Gson reads from or writes to the JSON key BIN.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayfortBIN {
    @Expose
    @SerializedName("BIN")
    private String bIN;

    public String getBIN() {
        return bIN;
    }

    public void setBIN(String bIN) {
        this.bIN = bIN;
    }
}
