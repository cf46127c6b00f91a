/*
 * Unwraps a response body whose payload sits under the single top-level key d. Gson reads that
 * object into BuildingPropertysResp, and getResponseAdapter returns null when d is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingPropertysRespAdapter {
    @SerializedName("d")
    @Expose
    private BuildingPropertysResp responseAdapter;

    /**
     * No args constructor for use in serialization
     * 
     */
    public BuildingPropertysRespAdapter() {
    }

    public BuildingPropertysResp getResponseAdapter() {
        return responseAdapter;
    }

    public void setResponseAdapter(BuildingPropertysResp respAdapter) {
        this.responseAdapter = respAdapter;
    }

}
