/*
 * Models an OTP record as Gson maps it: the ID number and mobile number it belongs to, a process
 * type, the OTP date, a sequence number, a failed-attempt count and a validation flag.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOTPSet {
    /**
     * The Integer fields are boxed, so an absent FailedAttempts or OTPSeq is null. Gson rejects a
     * JSON value such as 2.5 here with a JsonSyntaxException rather than rounding it.
     */
    @SerializedName("FailedAttempts")
    @Expose
    private Integer failedAttempts;
    @SerializedName("IdNumber")
    @Expose
    private String idNumber;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("OTPDate")
    @Expose
    private String oTPDate;
    @SerializedName("OTPSeq")
    @Expose
    private Integer oTPSeq;
    /**
     * A null here means the key was absent, not that validation failed, so handle null separately
     * from false.
     */
    @SerializedName("OTPValidated")
    @Expose
    private Boolean oTPValidated;
    @SerializedName("ProcessType")
    @Expose
    private String processType;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getOTPDate() {
        return oTPDate;
    }

    public void setOTPDate(String oTPDate) {
        this.oTPDate = oTPDate;
    }

    public Integer getOTPSeq() {
        return oTPSeq;
    }

    public void setOTPSeq(Integer oTPSeq) {
        this.oTPSeq = oTPSeq;
    }

    public Integer getFailedAttempts() {
        return failedAttempts;
    }

    public void setFailedAttempts(Integer failedAttempts) {
        this.failedAttempts = failedAttempts;
    }

    public Boolean getOTPValidated() {
        return oTPValidated;
    }

    public void setOTPValidated(Boolean oTPValidated) {
        this.oTPValidated = oTPValidated;
    }

}
