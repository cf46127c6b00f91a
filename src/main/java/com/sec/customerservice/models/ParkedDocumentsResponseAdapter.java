/*
 * Unwraps a payload whose only mapped member is "d" into a ParkedDocumentsResponse; Gson ignores
 * any other members.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkedDocumentsResponseAdapter {

    @SerializedName("d")
    @Expose
    private ParkedDocumentsResponse d;

    public ParkedDocumentsResponse getParkedDocumentsResponse() {
        return d;
    }

    public void setParkedDocumentsResponsee(ParkedDocumentsResponse d) {
        this.d = d;
    }

}
