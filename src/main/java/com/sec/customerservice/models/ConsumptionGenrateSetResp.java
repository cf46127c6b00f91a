/*
 * Maps one response object holding all ten keys of ConsumptionGenrateSet plus DeedNo, DeedDate,
 * NotifNo, ConsumptionNo, RequestNo, MeterReading, PhotoCopyFlag and LetterOfIntro. It reaches
 * callers through ConsumptionGenrateSetRespAdapter, which unwraps the outer "d" key. Values are
 * stored exactly as Gson decodes them. No field is derived from another and nothing is validated,
 * so any key the sender omits stays null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumptionGenrateSetResp {
    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("DeedNo")
    @Expose
    private String deedNo;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON token: a string becomes String, a
     * number Double, an object a LinkedTreeMap, and JSON null stays null. Check with instanceof
     * before casting, because casting a map result to String throws ClassCastException.
     */
    @SerializedName("DeedDate")
    @Expose
    private Object deedDate;
    @SerializedName("InstallationType")
    @Expose
    private String installationType;
    @SerializedName("COOFlag")
    @Expose
    private Boolean cOOFlag;
    @SerializedName("Premise")
    @Expose
    private String premise;
    @SerializedName("NotifNo")
    @Expose
    private String notifNo;
    @SerializedName("InstallationNo")
    @Expose
    private String installationNo;
    @SerializedName("ConsumptionNo")
    @Expose
    private String consumptionNo;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    /**
     * RequestNo, NotifNo and ConsumptionNo exist only in this response type. ConsumptionGenrateSet
     * has no matching fields, so copying a Set into a Resp leaves them null.
     */
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    @SerializedName("RequestDate")
    @Expose
    private String requestDate;
    @SerializedName("ServiceReqDate")
    @Expose
    private String serviceReqDate;
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    /**
     * Held as a String, so a reading like "0012" keeps its leading zeros. Integer.parseInt turns
     * it into 12, and the padding is then lost if the number is written back.
     */
    @SerializedName("MeterReading")
    @Expose
    private String meterReading;
    /**
     * PhotoCopyFlag, LetterOfIntro, RentalAgreement and COOFlag are boxed and null when absent.
     * Compare them with Boolean.TRUE.equals, because unboxing a null throws NullPointerException.
     */
    @SerializedName("PhotoCopyFlag")
    @Expose
    private Boolean photoCopyFlag;
    @SerializedName("LetterOfIntro")
    @Expose
    private Boolean letterOfIntro;
    @SerializedName("RentalAgreement")
    @Expose
    private Boolean rentalAgreement;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getDeedNo() {
        return deedNo;
    }

    public void setDeedNo(String deedNo) {
        this.deedNo = deedNo;
    }

    /**
     * Returns the raw decoded value, whose type is whatever Gson chose for DeedDate, never a
     * parsed date object.
     */
    public Object getDeedDate() {
        return deedDate;
    }

    public void setDeedDate(Object deedDate) {
        this.deedDate = deedDate;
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

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public String getNotifNo() {
        return notifNo;
    }

    public void setNotifNo(String notifNo) {
        this.notifNo = notifNo;
    }

    public String getInstallationNo() {
        return installationNo;
    }

    public void setInstallationNo(String installationNo) {
        this.installationNo = installationNo;
    }

    public String getConsumptionNo() {
        return consumptionNo;
    }

    public void setConsumptionNo(String consumptionNo) {
        this.consumptionNo = consumptionNo;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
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

    public String getMeterReading() {
        return meterReading;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public Boolean getPhotoCopyFlag() {
        return photoCopyFlag;
    }

    public void setPhotoCopyFlag(Boolean photoCopyFlag) {
        this.photoCopyFlag = photoCopyFlag;
    }

    public Boolean getLetterOfIntro() {
        return letterOfIntro;
    }

    public void setLetterOfIntro(Boolean letterOfIntro) {
        this.letterOfIntro = letterOfIntro;
    }

    public Boolean getRentalAgreement() {
        return rentalAgreement;
    }

    public void setRentalAgreement(Boolean rentalAgreement) {
        this.rentalAgreement = rentalAgreement;
    }
}
