/*
 * Unwraps a response whose payload sits under the top-level key "d" and exposes it as a UserAlias
 * through getD.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAliasResp {
    @SerializedName("d")
    @Expose
    private UserAlias d;

    public UserAlias getD() {
        return d;
    }

    public void setD(UserAlias d) {
        this.d = d;
    }
}
