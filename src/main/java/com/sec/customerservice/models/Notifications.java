/*
 * Wraps the JSON array under the key results as a list of NotificationResult records; Gson binds
 * through the field, so the getter's different name does not affect parsing, and the list stays
 * null if results is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Notifications implements Serializable {

    @SerializedName("results")
    @Expose
    private List<NotificationResult> results = null;

    public List<NotificationResult> getNotificationResults() {
        return results;
    }

    public void setNotificationResults(List<NotificationResult> results) {
        this.results = results;
    }

}
