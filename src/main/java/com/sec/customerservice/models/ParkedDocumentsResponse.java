/*
 * Holds one record that Gson reads from JSON. Each field is filled from the member named in its
 * @SerializedName, so the annotation strings must match the payload exactly, while the Java names
 * can change freely. ParkedDocumentsResponseAdapter wraps the record under a "d" member. Move-out
 * and move-in data arrive as nested objects of their own types, and the rest are strings, boxed
 * booleans and two untyped dates. No logic or shared state lives here, and the setters let the
 * same object be built by hand and written back under the same member names.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkedDocumentsResponse {

    /**
     * Gson fills this only when the MoveOut member is an object that fits MoveOut. A missing or
     * null member leaves it null, so callers must check before reading into it.
     */
    @SerializedName("MoveOut")
    @Expose
    private MoveOut moveOut;
    @SerializedName("MoveIn")
    @Expose
    private MoveIn moveIn;
    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("ParkDocuMoveOut")
    @Expose
    private ParkDocuMoveOut parkDocuMoveOut;
    @SerializedName("ParkedDocumentID")
    @Expose
    private String parkedDocumentID;
    @SerializedName("BankKey")
    @Expose
    private String bankKey;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;
    @SerializedName("ConsumptionNo")
    @Expose
    private String consumptionNo;
    /**
     * This is a boxed Boolean rather than boolean, so an absent GovtBp stays null. Unboxing it, as
     * in if (getGovtBp()), then throws NullPointerException.
     */
    @SerializedName("GovtBp")
    @Expose
    private Boolean govtBp;
    /**
     * Amounts are kept as text: a JSON number such as 150.75 becomes the String "150.75". Any sum
     * or comparison therefore needs explicit parsing.
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    @SerializedName("OpenBalance")
    @Expose
    private String openBalance;
    /**
     * Typed as Object, so Gson chooses the Java type from the JSON value. A string stays a String,
     * a number becomes a Double, an object becomes a map and null stays null. Callers must check
     * the runtime type before casting, and EndDate follows the same rule.
     */
    @SerializedName("StartDate")
    @Expose
    private Object startDate;
    @SerializedName("EndDate")
    @Expose
    private Object endDate;
    /**
     * Follows the same null rule as GovtBp. Read it as Boolean.TRUE.equals(getAutoRenewal()) where
     * an absent value should count as false.
     */
    @SerializedName("AutoRenewal")
    @Expose
    private Boolean autoRenewal;
    @SerializedName("MoveOutInstallations")
    @Expose
    private MoveOutInstallations moveOutInstallations;
    @SerializedName("MoveInInstallations")
    @Expose
    private MoveInInstallations moveInInstallations;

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

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public ParkDocuMoveOut getParkDocuMoveOut() {
        return parkDocuMoveOut;
    }

    public void setParkDocuMoveOut(ParkDocuMoveOut parkDocuMoveOut) {
        this.parkDocuMoveOut = parkDocuMoveOut;
    }

    public String getParkedDocumentID() {
        return parkedDocumentID;
    }

    public void setParkedDocumentID(String parkedDocumentID) {
        this.parkedDocumentID = parkedDocumentID;
    }

    public String getBankKey() {
        return bankKey;
    }

    public void setBankKey(String bankKey) {
        this.bankKey = bankKey;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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


    /**
     * The getter is named getSDAmount while the field is sDAmount. Gson reads the field and its
     * annotation, not this method, so renaming either one leaves the JSON key unchanged.
     */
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
}
