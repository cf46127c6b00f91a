/*
 * Maps two JSON keys, a session id string and a PasswordInitial flag, to fields. Both are
 * reference types, so a missing key yields null, and unboxing a null passwordInitial throws
 * NullPointerException.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionID {

    @SerializedName("PasswordInitial")
    @Expose
    private Boolean passwordInitial;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    public Boolean getPasswordInitial() {
        return passwordInitial;
    }

    public void setPasswordInitial(Boolean passwordInitial) {
        this.passwordInitial = passwordInitial;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
