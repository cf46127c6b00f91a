/*
 * Gson model that maps a JSON "results" array onto a list of PropertyDeclToDisownPropertyResult
 * objects.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertyDeclToDisownProperty_ {

    @SerializedName("results")
    @Expose
    private List<PropertyDeclToDisownPropertyResult> results = null;

    public List<PropertyDeclToDisownPropertyResult> getResults() {
        return results;
    }

    public void setResults(List<PropertyDeclToDisownPropertyResult> results) {
        this.results = results;
    }

}
