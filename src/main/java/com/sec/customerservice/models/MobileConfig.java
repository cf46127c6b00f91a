/*
 * Maps a configuration object from JSON through Gson into two Boolean flags and two strings, using
 * the annotated keys; MobileConfigAdapter holds it under the "d" key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileConfig {

    /**
     * Boolean wrappers stay null when the key is absent, so unboxing getSmEnable or getRemindLater
     * in a boolean test then throws NullPointerException.
     */
    @SerializedName("SmEnable")
    @Expose
    private Boolean smEnable;
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    @SerializedName("RemindLater")
    @Expose
    private Boolean remindLater;
    @SerializedName("RequestFrom")
    @Expose
    private String requestFrom;

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public Boolean getSmEnable() {
        return smEnable;
    }

    public void setSmEnable(Boolean smEnable) {
        this.smEnable = smEnable;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Boolean getRemindLater() {
        return remindLater;
    }

    public void setRemindLater(Boolean remindLater) {
        this.remindLater = remindLater;
    }

}
