/*
 * Gson model for one phone entry inside AccountAddressIndependentPhones.results. It carries the
 * same ten JSON keys and types as the mobile-phone model, with plain accessors that store and
 * return values unchanged.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcctAddrIndPhonesResult {

    @Expose
    @SerializedName("AccountID")
    private String accountID;
    /**
     * SequenceNo is kept as a String, so numeric ordering needs an explicit parse; otherwise "10"
     * sorts before "9".
     */
    @Expose
    @SerializedName("SequenceNo")
    private String sequenceNo;
    @Expose
    @SerializedName("PhoneNo")
    private String phoneNo;
    /**
     * These Boolean flags may be null when the reply omits them; compare with
     * Boolean.TRUE.equals(...) rather than unboxing.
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
     * Stored independently of PhoneNo, Extension and CountryID; no code here keeps them consistent
     * with one another.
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
     * Free-text phone type, passed through exactly as received.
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
