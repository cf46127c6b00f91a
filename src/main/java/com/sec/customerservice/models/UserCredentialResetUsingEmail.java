/*
 * A Gson model of one ResetCredentials flag; because it is a Boolean, a missing key leaves null,
 * and unboxing that without a check throws.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCredentialResetUsingEmail {

    @SerializedName("ResetCredentials")
    @Expose
    private Boolean resetCredentials;

    public Boolean getResetCredentials() {
        return resetCredentials;
    }

    public void setResetCredentials(Boolean resetCredentials) {
        this.resetCredentials = resetCredentials;
    }
}
