/*
 * Holds the three string fields of a user alias payload, ActivationPending, UserAlias and
 * UserInput, which Gson reads and writes under those annotation keys.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAlias {

    /**
     * ActivationPending is text, not a Boolean, so callers must compare it as a string rather than
     * test it as a flag.
     */
    @SerializedName("ActivationPending")
    @Expose
    private String activationPending;
    @SerializedName("UserAlias")
    @Expose
    private String userAlias;
    @SerializedName("UserInput")
    @Expose
    private String userInput;

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getActivationPending() {
        return activationPending;
    }

    public void setActivationPending(String activationPending) {
        this.activationPending = activationPending;
    }

    public String getUserInput() {
        return userInput;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

}
