/*
 * Holds the results array of PropDeclNotificationCA entries nested under one PropDeclNotification;
 * the list stays null when the key is absent, so check it before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropDeclNotificationToNotificationCA {

    @SerializedName("results")
    @Expose
    private List<PropDeclNotificationCA> results = null;

    public List<PropDeclNotificationCA> getResults() {
        return results;
    }

    public void setResults(List<PropDeclNotificationCA> results) {
        this.results = results;
    }
}
