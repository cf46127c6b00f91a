/*
 * Holds the "results" array from inside a SurveyAnswer's "d" object. The list stays null if that
 * key is missing, so check it before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyAnswerAdapter {

    @SerializedName("results")
    @Expose
    private List<SurveyAnswerResult> results = null;

    public List<SurveyAnswerResult> getResults() {
        return results;
    }

    public void setResults(List<SurveyAnswerResult> results) {
        this.results = results;
    }
}
