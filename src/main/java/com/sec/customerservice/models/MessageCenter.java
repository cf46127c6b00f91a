/*
 * Outer wrapper for JSON with a top-level "d" object, parsed into MessageCenterAdapter; getD
 * returns null if "d" is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageCenter {
    @SerializedName("d")
    @Expose
    private MessageCenterAdapter d;

    public MessageCenterAdapter getD() {
        return d;
    }

    public void setD(MessageCenterAdapter d) {
        this.d = d;
    }
}
