/*
 * Carries a date and two IDs as strings, mapped by Gson to the keys in each @SerializedName;
 * MoveOut uses the same three keys.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoveIn {

    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("ContractAccountID")
    @Expose
    private String contractAccountID;
    @SerializedName("PremiseID")
    @Expose
    private String premiseID;

    public String getPremiseID() {
        return premiseID;
    }

    public void setPremiseID(String premiseID) {
        this.premiseID = premiseID;
    }

    /**
     * The date is passed through without parsing, so its format is whatever the payload or caller
     * supplies.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContractAccountID() {
        return contractAccountID;
    }

    public void setContractAccountID(String contractAccountID) {
        this.contractAccountID = contractAccountID;
    }

}
