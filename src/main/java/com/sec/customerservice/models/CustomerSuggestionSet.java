/*
 * Carries one suggestion record as four string fields, each bound by @SerializedName to its
 * capitalised JSON key so Gson can both read and write it. Nothing is validated here: a missing
 * key leaves its field null, and Gson leaves null fields out when writing unless serializeNulls is
 * enabled.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSuggestionSet {

    @Expose
    @SerializedName("Partner")
    private String partner;
    @Expose
    @SerializedName("SgTitle")
    private String sgTitle;
    @Expose
    @SerializedName("SgDesc")
    private String sgDesc;
    @Expose
    @SerializedName("RequestFrom")
    private String requestFrom;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSgTitle() {
        return sgTitle;
    }

    public void setSgTitle(String sgTitle) {
        this.sgTitle = sgTitle;
    }

    public String getSgDesc() {
        return sgDesc;
    }

    public void setSgDesc(String sgDesc) {
        this.sgDesc = sgDesc;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

}
