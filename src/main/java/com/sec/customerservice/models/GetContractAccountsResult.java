/*
 * Holds one contract account as read from JSON: its contract account and account IDs, description,
 * meter number, office name and SmInstDate string. All six fields are Strings copied through
 * unchanged; no value is parsed or validated here.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can pass through Java object serialisation. Every field is
 * a String, so the whole object serialises without extra work.
 */
public class GetContractAccountsResult implements Serializable {

    @SerializedName("SmInstDate")
    @Expose
    private String smInstDate;

    /**
     * MeterNumber and OfficeName use capitalised field names, so their setters assign without
     * this. The JSON keys come from the annotations either way.
     */
    @SerializedName("MeterNumber")
    @Expose
    private String MeterNumber;

    @SerializedName("OfficeName")
    @Expose
    private String OfficeName;

    @SerializedName("ContractAccountID")
    @Expose
    private String contractAccountID;
    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("Description")
    @Expose
    private String description;

    public String getSmInstDate() {
        return smInstDate;
    }

    public void setSmInstDate(String smInstDate) {
        this.smInstDate = smInstDate;
    }

    public String getMeterNumber() {
        return MeterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        MeterNumber = meterNumber;
    }

    public String getOfficeName() {
        return OfficeName;
    }

    public void setOfficeName(String officeName) {
        OfficeName = officeName;
    }

    public String getContractAccountID() {
        return contractAccountID;
    }

    public void setContractAccountID(String contractAccountID) {
        this.contractAccountID = contractAccountID;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
