/*
 * Wraps the "results" array of timeline step entries for Gson and holds null when that key is
 * absent. Java serialization of an instance succeeds only if the list and every element in it are
 * Serializable too.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UDSTimelineSteps implements Serializable {

    @SerializedName("results")
    @Expose
    private List<UDSTimelineStepsResult> results = null;

    public List<UDSTimelineStepsResult> getResults() {
        return results;
    }

    public void setResults(List<UDSTimelineStepsResult> results) {
        this.results = results;
    }

}
