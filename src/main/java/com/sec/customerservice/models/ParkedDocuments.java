/*
 * Maps a JSON object with keys such as AccountID, ParkedDocumentID, MoveIn and MoveOut onto typed
 * fields through Gson. It combines text and flag values with nested MoveIn, MoveOut and
 * installation objects and a list of MoveOutSet entries. Each private field is reached through a
 * getter and setter that store and return the value without checks. Fields absent from parsed JSON
 * stay null, and by default Gson leaves null fields out when writing, so only the parts that were
 * set appear in the output. Unlike NotificationResult, this type does not implement Serializable.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  ParkedDocuments {

    @SerializedName("AccountID")
    @Expose
    private String accountID;
    /**
     * The value under ParkDocuMoveOut must be a JSON array of MoveOutSet objects; if the payload
     * wrapped them as {"results": [...]}, the shape the ParkDocuMoveOut class models, Gson would
     * fail with JsonSyntaxException.
     */
    @SerializedName("ParkDocuMoveOut")
    @Expose
    private List<MoveOutSet> parkDocuMoveOut = null;

    /**
     * MoveIn and MoveOut are nested objects that Gson parses recursively; each stays null when its
     * key is absent, so check for null before calling into it.
     */
    public MoveIn getMoveIn() {
        return moveIn;
    }

    public void setMoveIn(MoveIn moveIn) {
        this.moveIn = moveIn;
    }

    public MoveOut getMoveOut() {
        return moveOut;
    }

    public void setMoveOut(MoveOut moveOut) {
        this.moveOut = moveOut;
    }

    @SerializedName("MoveIn")
    @Expose
    private MoveIn moveIn;
    @SerializedName("MoveOut")
    @Expose
    private MoveOut moveOut;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public List<MoveOutSet> getParkDocuMoveOut() {
        return parkDocuMoveOut;
    }

    public void setParkDocuMoveOut(List<MoveOutSet> parkDocuMoveOut) {
        this.parkDocuMoveOut = parkDocuMoveOut;
    }

    public String getParkedDocumentID() {
        return parkedDocumentID;
    }

    public void setParkedDocumentID(String parkedDocumentID) {
        this.parkedDocumentID = parkedDocumentID;
    }

    @SerializedName("ParkedDocumentID")
    @Expose
    private String parkedDocumentID;

    public String getBankKey() {
        return bankKey;
    }

    public void setBankKey(String bankKey) {
        this.bankKey = bankKey;
    }

    @SerializedName("BankKey")
    @Expose
    private String bankKey;

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getAccelerateFlag() {
        return accelerateFlag;
    }

    public void setAccelerateFlag(String accelerateFlag) {
        this.accelerateFlag = accelerateFlag;
    }

    public String getConsumptionNo() {
        return consumptionNo;
    }

    public void setConsumptionNo(String consumptionNo) {
        this.consumptionNo = consumptionNo;
    }

    public Boolean getGovtBp() {
        return govtBp;
    }

    public void setGovtBp(Boolean govtBp) {
        this.govtBp = govtBp;
    }

    public String getSDAmount() {
        return sDAmount;
    }

    public void setSDAmount(String sDAmount) {
        this.sDAmount = sDAmount;
    }

    public String getOpenBalance() {
        return openBalance;
    }

    public void setOpenBalance(String openBalance) {
        this.openBalance = openBalance;
    }

    /**
     * StartDate and EndDate are Object-typed, so their runtime class depends on the JSON: a quoted
     * value yields a String and a number yields a Double, so check before casting.
     */
    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns a boxed Boolean that may be null; GovtBp behaves the same way, so unbox either only
     * after a null check.
     */
    public Boolean getAutoRenewal() {
        return autoRenewal;
    }

    public void setAutoRenewal(Boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public MoveOutInstallations getMoveOutInstallations() {
        return moveOutInstallations;
    }

    public void setMoveOutInstallations(MoveOutInstallations moveOutInstallations) {
        this.moveOutInstallations = moveOutInstallations;
    }

    public MoveInInstallations getMoveInInstallations() {
        return moveInInstallations;
    }

    public void setMoveInInstallations(MoveInInstallations moveInInstallations) {
        this.moveInInstallations = moveInInstallations;
    }

    @SerializedName("RequestFrom")
    @Expose
    private String requestFrom;
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    /**
     * Same key and String type as AccelerateFlag in NotificationResult, so the text can be copied
     * between the two without conversion.
     */
    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;
    @SerializedName("ConsumptionNo")
    @Expose
    private String consumptionNo;
    @SerializedName("GovtBp")
    @Expose
    private Boolean govtBp;
    /**
     * SDAmount and OpenBalance are stored as unparsed text, so any arithmetic on them needs
     * explicit parsing by the caller, and a blank value must be handled first.
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    @SerializedName("OpenBalance")
    @Expose
    private String openBalance;
    @SerializedName("StartDate")
    @Expose
    private Object startDate;
    @SerializedName("EndDate")
    @Expose
    private Object endDate;
    @SerializedName("AutoRenewal")
    @Expose
    private Boolean autoRenewal;
    /**
     * The installation objects are parsed recursively like MoveIn and MoveOut and stay null when
     * their keys are missing.
     */
    @SerializedName("MoveOutInstallations")
    @Expose
    private MoveOutInstallations moveOutInstallations;
    @SerializedName("MoveInInstallations")
    @Expose
    private MoveInInstallations moveInInstallations;

}
