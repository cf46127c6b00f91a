/*
 * Unwraps the outer "d" object, so {"d":{"results":[...]}} parses here and getD().getResults()
 * reaches the rows.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintsCategoryAdapter {
    @SerializedName("d")
    @Expose
    private ComplaintsCategory d;

    public ComplaintsCategory getD() {
        return d;
    }

    public void setD(ComplaintsCategory d) {
        this.d = d;
    }
}
