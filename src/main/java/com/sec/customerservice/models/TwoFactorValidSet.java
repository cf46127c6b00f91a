/*
 * Carries the IdNumber, MobileNumber, OTP, OTPValidated, SessionId and DeviceID values, and is the
 * object found under TwoFactorValidSetResp's "d" key. Gson binds each field by its annotation
 * string. The Java names oTP and oTPValidated, and getters such as getOTP, can therefore change
 * without affecting the JSON.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwoFactorValidSet {
    @SerializedName("IdNumber")
    @Expose
    private String idNumber;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("OTP")
    @Expose
    private String oTP;
    /**
     * This is a boxed Boolean that stays null when the JSON lacks the key, so test for null before
     * treating it as true or false.
     */
    @SerializedName("OTPValidated")
    @Expose
    private Boolean oTPValidated;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("DeviceID")
    @Expose
    private String deviceID;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOTP() {
        return oTP;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public Boolean getOTPValidated() {
        return oTPValidated;
    }

    public void setOTPValidated(Boolean oTPValidated) {
        this.oTPValidated = oTPValidated;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

}
