/*
 * Gson model for one e-mail entry inside AccountAddressIndependentEmails.results, identified by
 * account ID and sequence number.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcctAddrIndEmailsResult {

    @Expose
    @SerializedName("AccountID")
    private String accountID;
    /**
     * SequenceNo is text, so sorting entries by it compares strings: "10" sorts before "9" unless
     * the values are parsed first.
     */
    @Expose
    @SerializedName("SequenceNo")
    private String sequenceNo;
    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * The flags use Boolean, so a missing key leaves null; unboxing it, as in if
     * (r.getHomeFlag()), then throws NullPointerException.
     */
    @Expose
    @SerializedName("HomeFlag")
    private Boolean homeFlag;
    @Expose
    @SerializedName("StandardFlag")
    private Boolean standardFlag;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

}
