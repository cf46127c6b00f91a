/*
 * Unwraps the top-level "d" key into a UserCredentialResetUsingEmail. Gson fills the field
 * directly, so the different names of the getter and the setter do not affect decoding.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCredentialResetUsingEmailResp {

    @SerializedName("d")
    @Expose
    private UserCredentialResetUsingEmail d;

    public UserCredentialResetUsingEmail getD() {
        return d;
    }

    public void setUserCredentialResetUsingEmail(UserCredentialResetUsingEmail d) {
        this.d = d;
    }

}
