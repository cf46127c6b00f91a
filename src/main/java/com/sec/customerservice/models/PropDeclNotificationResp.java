/*
 * Holds the results array of PropDeclNotification records found under the d key; the list stays
 * null when results is missing from the JSON, so check it before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropDeclNotificationResp {

    @SerializedName("results")
    @Expose
    private List<PropDeclNotification> results = null;

    public List<PropDeclNotification> getResults() {
        return results;
    }

    public void setResults(List<PropDeclNotification> results) {
        this.results = results;
    }
}
