/*
 * Unwraps a response whose top-level "d" key holds a single UserDeviceSet, returned by getD, or
 * null when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDeviceSetResp {

    @SerializedName("d")
    @Expose
    private UserDeviceSet d;

    public UserDeviceSet getD() {
        return d;
    }

    public void setD(UserDeviceSet d) {
        this.d = d;
    }

}
