/*
 * Wraps a list of attachments that arrives under the JSON key results. The list starts as null, so
 * getResults returns null, not an empty list, when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingToAttachmentResp {
    @SerializedName("results")
    @Expose
    private List<BuildingToAttachment> results = null;
    /**
     * No args constructor for use in serialization
     */
    public BuildingToAttachmentResp() {
    }
    public List<BuildingToAttachment> getResults() {
        return results;
    }
    public void setResults(List<BuildingToAttachment> results) {
        this.results = results;
    }
}
