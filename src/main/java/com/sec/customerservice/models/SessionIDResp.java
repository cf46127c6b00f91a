/*
 * Unwraps the "d" envelope key into a SessionID; getD returns null when the response lacks that
 * key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionIDResp {

    @SerializedName("d")
    @Expose
    private SessionID d;

    public SessionID getD() {
        return d;
    }

    public void setD(SessionID d) {
        this.d = d;
    }
}
