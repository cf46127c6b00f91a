/*
 * Wraps a SurveyRoot under the JSON key "d"; Gson maps it by the annotation, not by the field
 * name.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyPost {
    @Expose
    @SerializedName("d")
    private SurveyRoot d;

    public SurveyRoot getD() {
        return d;
    }

    public void setD(SurveyRoot d) {
        this.d = d;
    }
}
