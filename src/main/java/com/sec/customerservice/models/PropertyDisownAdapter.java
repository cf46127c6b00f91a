/*
 * Middle layer of the PropertyDisown shape: Gson maps the "results" array found under "d" into a
 * list of PropertyDisownResult records.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertyDisownAdapter {

    @SerializedName("results")
    @Expose
    private List<PropertyDisownResult> results = null;

    public List<PropertyDisownResult> getResults() {
        return results;
    }

    public void setResults(List<PropertyDisownResult> results) {
        this.results = results;
    }

}
