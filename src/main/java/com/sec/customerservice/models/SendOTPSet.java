/*
 * Holds the JSON payload of a one-time-password exchange: identifying account, contact and process
 * fields, the code itself and a validation flag, each bound by @SerializedName to a private field.
 * Gson sets fields directly, so the accessors serve only Java callers.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendOTPSet {

    @SerializedName("AccountId")
    @Expose
    private String accountId;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("ProcessType")
    @Expose
    private String processType;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * The code is kept as a String, so leading zeros survive: a JSON value "0042" stays "0042",
     * whereas an integer type would drop them.
     */
    @SerializedName("OTPNumber")
    @Expose
    private String oTPNumber;
    /**
     * Boxed Boolean, so an absent key stays null, distinct from false; unboxing it while null
     * throws NullPointerException.
     */
    @SerializedName("OTPValidated")
    @Expose
    private Boolean oTPValidated;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOTPNumber() {
        return oTPNumber;
    }

    public void setOTPNumber(String oTPNumber) {
        this.oTPNumber = oTPNumber;
    }

    public Boolean getOTPValidated() {
        return oTPValidated;
    }

    public void setOTPValidated(Boolean oTPValidated) {
        this.oTPValidated = oTPValidated;
    }
}
