/*
 * Holds the array found under results inside the d object of OfficeLocations; the list is null
 * rather than empty when that key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class OfficeLocationsAdapter {

    @SerializedName("results")
    @Expose
    private List<OfficeLocationsResult> results = null;


    public List<OfficeLocationsResult> getResults() {
        return results;
    }

    public void setResults(List<OfficeLocationsResult> results) {
        this.results = results;
    }

}
