/*
 * Unwraps the top-level "d" key into a UserCredentialResetUsingIDSet. The accessors carry the type
 * name instead of getD, but Gson maps the field itself, so decoding is unaffected.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCredentialResetUsingIDSetResp {

    @SerializedName("d")
    @Expose
    private UserCredentialResetUsingIDSet d;

    public UserCredentialResetUsingIDSet getUserCredentialResetUsingIDSet() {
        return d;
    }

    public void setUserCredentialResetUsingIDSet(UserCredentialResetUsingIDSet d) {
        this.d = d;
    }

}
