/*
 * Flat set of Gson-mapped fields for one record. Each of its ten keys also appears in
 * ConsumptionGenrateSetResp with the same spelling and Java type, so values can be copied from
 * getter to setter without conversion. A default Gson omits null fields when serializing, so unset
 * values are left out of the output rather than written as null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumptionGenrateSet {

    @SerializedName("InstallationNo")
    @Expose
    private String installationNo;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    /**
     * Both date keys are plain Strings with no format applied, so the exact text received is what
     * serializes back.
     */
    @SerializedName("RequestDate")
    @Expose
    private String requestDate;
   @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("ServiceReqDate")
    @Expose
    private String serviceReqDate;

    /**
     * An amount held as text, so parse it with BigDecimal before arithmetic. Compared as strings,
     * "9" sorts after "10".
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;

    @SerializedName("Premise")
    @Expose
    private String premise;
    /**
     * RentalAgreement and COOFlag are boxed Booleans, so a missing key yields null. Test them with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("RentalAgreement")
    @Expose
    private Boolean rentalAgreement;
    @SerializedName("InstallationType")
    @Expose
    private String installationType;

    @SerializedName("COOFlag")
    @Expose
    private Boolean cOOFlag;

    public String getInstallationNo() {
        return installationNo;
    }

    public void setInstallationNo(String installationNo) {
        this.installationNo = installationNo;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getServiceReqDate() {
        return serviceReqDate;
    }

    public void setServiceReqDate(String serviceReqDate) {
        this.serviceReqDate = serviceReqDate;
    }

    public String getSDAmount() {
        return sDAmount;
    }

    public void setSDAmount(String sDAmount) {
        this.sDAmount = sDAmount;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public Boolean getRentalAgreement() {
        return rentalAgreement;
    }

    public void setRentalAgreement(Boolean rentalAgreement) {
        this.rentalAgreement = rentalAgreement;
    }

    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    public Boolean getCOOFlag() {
        return cOOFlag;
    }

    public void setCOOFlag(Boolean cOOFlag) {
        this.cOOFlag = cOOFlag;
    }
}
