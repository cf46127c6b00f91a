/*
 * Wraps the "results" array of ConfigurationSet rows. The list stays null when the key is missing,
 * so null-check it before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurationResp {

    @SerializedName("results")
    @Expose
    private List<ConfigurationSet> results = null;


    public List<ConfigurationSet> getResults() {
        return results;
    }

    public void setResults(List<ConfigurationSet> results) {
        this.results = results;
    }



}
