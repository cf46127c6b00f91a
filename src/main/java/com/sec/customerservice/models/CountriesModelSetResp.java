/*
 * Holds the "results" array as CountriesModel entries; the list is null, not empty, when the JSON
 * omits the key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountriesModelSetResp {

    @Expose
    @SerializedName("results")
    private List<CountriesModel> results = null;

    public List<CountriesModel> getResults() {
        return results;
    }

    public void setResults(List<CountriesModel> results) {
        this.results = results;
    }

}
