/*
 * Wraps the JSON array under key "results" as a list of BuildingToPropertyDecl; results stays
 * null, not empty, when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingToPropertyDeclList {
    @SerializedName("results")
    @Expose
    private List<BuildingToPropertyDecl> results = null;

    public List<BuildingToPropertyDecl> getResults() {
        return results;
    }

    public void setResults(List<BuildingToPropertyDecl> results) {
        this.results = results;
    }



}
