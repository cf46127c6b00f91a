/*
 * Unwraps the top-level "d" key of a response into a UserOTPSet, reached through getD and null
 * when the key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOTPSetResponse {
    @SerializedName("d")
    @Expose
    private UserOTPSet d;

    public UserOTPSet getD() {
        return d;
    }

    public void setD(UserOTPSet d) {
        this.d = d;
    }
}
