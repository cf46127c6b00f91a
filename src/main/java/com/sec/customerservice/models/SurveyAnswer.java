/*
 * Top-level response wrapper: Gson reads the "d" key into a SurveyAnswerAdapter, which in turn
 * holds the list of answer results.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyAnswer {

    @SerializedName("d")
    @Expose
    private SurveyAnswerAdapter d;

    public SurveyAnswerAdapter getD() {
        return d;
    }

    public void setD(SurveyAnswerAdapter d) {
        this.d = d;
    }
}
