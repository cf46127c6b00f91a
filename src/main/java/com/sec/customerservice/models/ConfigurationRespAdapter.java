/*
 * Unwraps the outer "d" object, so for {"d":{"results":[...]}} the rows are reached through
 * getD().getResults().
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigurationRespAdapter {
    @SerializedName("d")
    @Expose
    private ConfigurationResp d;

    public ConfigurationResp getD() {
        return d;
    }

    public void setD(ConfigurationResp d) {
        this.d = d;
    }
}
