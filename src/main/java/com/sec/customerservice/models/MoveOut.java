/*
 * Maps the keys ContractAccountID, PremiseID and Date into three strings through Gson, the same
 * keys MoveIn uses, declared here in another order.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoveOut {

    /**
     * Gson matches keys exactly and case-sensitively, so an "ID" suffix written differently in the
     * payload leaves the field null.
     */
    @SerializedName("ContractAccountID")
    @Expose
    private String contractAccountID;
    @SerializedName("PremiseID")
    @Expose
    private String premiseID;
    @SerializedName("Date")
    @Expose
    private String date;

    public String getContractAccountID() {
        return contractAccountID;
    }

    public void setContractAccountID(String contractAccountID) {
        this.contractAccountID = contractAccountID;
    }

    public String getPremiseID() {
        return premiseID;
    }

    public void setPremiseID(String premiseID) {
        this.premiseID = premiseID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
