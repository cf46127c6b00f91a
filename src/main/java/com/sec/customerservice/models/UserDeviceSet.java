/*
 * Describes one device record that Gson maps: device ID and device type, an FCMID value, two
 * creation stamps and a two-factor flag. Each field is filled from its annotation key or left
 * null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDeviceSet {
    @SerializedName("CreatedAt")
    @Expose
    private String createdAt;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("DeviceID")
    @Expose
    private String deviceID;
    @SerializedName("DeviceType")
    @Expose
    private String deviceType;
    /**
     * The field is named fCMID and its accessors getFCMID and setFCMID. Gson ignores both names
     * and uses only the annotation key "FCMID".
     */
    @SerializedName("FCMID")
    @Expose
    private String fCMID;
    /**
     * A boxed Boolean, so an absent TwoFactorValidated comes back null and must not be unboxed
     * directly in a boolean condition.
     */
    @SerializedName("TwoFactorValidated")
    @Expose
    private Boolean twoFactorValidated;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public Boolean getTwoFactorValidated() {
        return twoFactorValidated;
    }

    public void setTwoFactorValidated(Boolean twoFactorValidated) {
        this.twoFactorValidated = twoFactorValidated;
    }

    public String getFCMID() {
        return fCMID;
    }

    public void setFCMID(String fCMID) {
        this.fCMID = fCMID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
