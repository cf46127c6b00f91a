/*
 * Gson model for one mobile-phone entry inside AccountAddressIndependentMobilePhones.results. It
 * maps the same ten JSON keys with the same types as AcctAddrIndPhonesResult, and its accessors
 * neither validate nor format.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcctAddrIndMobPhonesResult {
    @Expose
    @SerializedName("AccountID")
    private String accountID;
    /**
     * Sequence numbers stay strings, so ordering by them is lexical ("10" before "9") unless they
     * are converted first.
     */
    @Expose
    @SerializedName("SequenceNo")
    private String sequenceNo;
    @Expose
    @SerializedName("PhoneNo")
    private String phoneNo;
    /**
     * HomeFlag, StandardFlag and DefaultFlag are Boolean wrappers: an absent key gives null, and
     * auto-unboxing that null throws NullPointerException.
     */
    @Expose
    @SerializedName("HomeFlag")
    private Boolean homeFlag;
    @Expose
    @SerializedName("StandardFlag")
    private Boolean standardFlag;
    @Expose
    @SerializedName("Extension")
    private String extension;
    /**
     * CompletePhoneNo is a separate stored value, not built from CountryID, PhoneNo and Extension,
     * so setting one of those leaves this field unchanged.
     */
    @Expose
    @SerializedName("CompletePhoneNo")
    private String completePhoneNo;
    @Expose
    @SerializedName("CountryID")
    private String countryID;
    @Expose
    @SerializedName("DefaultFlag")
    private Boolean defaultFlag;
    /**
     * PhoneType is raw text; nothing here limits which values it may hold.
     */
    @Expose
    @SerializedName("PhoneType")
    private String phoneType;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Boolean getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(Boolean homeFlag) {
        this.homeFlag = homeFlag;
    }

    public Boolean getStandardFlag() {
        return standardFlag;
    }

    public void setStandardFlag(Boolean standardFlag) {
        this.standardFlag = standardFlag;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getCompletePhoneNo() {
        return completePhoneNo;
    }

    public void setCompletePhoneNo(String completePhoneNo) {
        this.completePhoneNo = completePhoneNo;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public Boolean getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
