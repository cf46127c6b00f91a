/*
 * Wraps the JSON object under key "d" as an FBPUnSubscribeResult, which is null when the key is
 * absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FBPUnSubscribe {

    @Expose
    @SerializedName("d")
    private FBPUnSubscribeResult d;

    public FBPUnSubscribeResult getD() {
        return d;
    }

    public void setD(FBPUnSubscribeResult d) {
        this.d = d;
    }

}
