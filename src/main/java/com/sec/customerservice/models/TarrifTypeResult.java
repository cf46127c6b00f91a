/*
 * Maps one results entry to its RateCat code and RateCatDesc text, both strings. Only these two
 * JSON keys are read, and Gson ignores any other keys in the entry.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TarrifTypeResult {
    @SerializedName("RateCat")
    @Expose
    private String rateCat;
    @SerializedName("RateCatDesc")
    @Expose
    private String rateCatDesc;

    public String getRateCat() {
        return rateCat;
    }

    public void setRateCat(String rateCat) {
        this.rateCat = rateCat;
    }

    public String getRateCatDesc() {
        return rateCatDesc;
    }

    public void setRateCatDesc(String rateCatDesc) {
        this.rateCatDesc = rateCatDesc;
    }

}
