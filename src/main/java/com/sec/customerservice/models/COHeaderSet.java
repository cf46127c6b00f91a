/*
 * Carries a header of mostly text values, a list of COOSet entries and a nested COMultiOwner, all
 * bound to JSON keys by Gson through @SerializedName. Compared with COHeaderSetResp, it has a
 * RequestFrom key instead of Source and takes COOwnerShip as a list rather than one object, so the
 * two types cannot stand in for each other on the same JSON. The accessors only read or replace
 * fields; none checks or converts a value, and absent keys stay null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class COHeaderSet {
    @SerializedName("AgreementNo")
    @Expose
    private String agreementNo;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;
    @SerializedName("DeedNo")
    @Expose
    private String deedNo;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a String for a string, a
     * Double for a number, a map for an object, a list for an array, or null. Callers must check
     * the runtime type before casting, and ZBaldhPrmltrIsuDat below works the same way.
     */
    @SerializedName("DeedDate")
    @Expose
    private Object deedDate;
    @SerializedName("ZBaldhPrmltr")
    @Expose
    private String zBaldhPrmltr;
    @SerializedName("ZBaldhPrmltrIsuDat")
    @Expose
    private Object zBaldhPrmltrIsuDat;
    @SerializedName("RelationshipType")
    @Expose
    private String relationshipType;
    @SerializedName("ServiceNotification")
    @Expose
    private String serviceNotification;
    @SerializedName("Premise")
    @Expose
    private String premise;
    /**
     * A String, unlike the Boolean flags further down, so any text value is kept as sent and no
     * true/false parsing happens.
     */
    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;
    @SerializedName("RequestedOption")
    @Expose
    private String requestedOption;
    /**
     * Kept as plain text, unlike DeedDate, so no date format is enforced.
     */
    @SerializedName("RequestedDate")
    @Expose
    private String requestedDate;
    @SerializedName("RequestFrom")
    @Expose
    private String requestFrom;
    /**
     * Boolean wrappers give three states: true, false, or null when the key is missing; unboxing a
     * null one into boolean throws NullPointerException.
     */
    @SerializedName("FioriFlag")
    @Expose
    private Boolean fioriFlag;
    @SerializedName("DeedFlag")
    @Expose
    private Boolean deedFlag;
    @SerializedName("OwnerFlag")
    @Expose
    private Boolean ownerFlag;
    @SerializedName("PropertyUpdate")
    @Expose
    private Boolean propertyUpdate;
    @SerializedName("BaladiahFlag")
    @Expose
    private Boolean baladiahFlag;
    /**
     * Null until set or read from a JSON array, which Gson turns into a List of COOSet; by default
     * Gson also leaves this key out of its output while it is null.
     */
    @SerializedName("COOwnerShip")
    @Expose
    private List<COOSet> cOOwnerShip = null;
    /**
     * COMultiOwner declares no fields, so anything inside this JSON object is dropped on reading,
     * and an instance is written back as {}.
     */
    @SerializedName("COMultiOwner")
    @Expose
    private COMultiOwner cOMultiOwner;

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this object.
     */
    public List<COOSet> getCOOwnerShip() {
        return cOOwnerShip;
    }

    public void setCOOwnerShip(List<COOSet> cOOwnerShip) {
        this.cOOwnerShip = cOOwnerShip;
    }

    public String getServiceNotification() {
        return serviceNotification;
    }

    public void setServiceNotification(String serviceNotification) {
        this.serviceNotification = serviceNotification;
    }

    public Boolean getDeedFlag() {
        return deedFlag;
    }

    public void setDeedFlag(Boolean deedFlag) {
        this.deedFlag = deedFlag;
    }

    public String getAccelerateFlag() {
        return accelerateFlag;
    }

    public void setAccelerateFlag(String accelerateFlag) {
        this.accelerateFlag = accelerateFlag;
    }

    public Boolean getFioriFlag() {
        return fioriFlag;
    }

    public void setFioriFlag(Boolean fioriFlag) {
        this.fioriFlag = fioriFlag;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public Boolean getOwnerFlag() {
        return ownerFlag;
    }

    public void setOwnerFlag(Boolean ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    public Boolean getBaladiahFlag() {
        return baladiahFlag;
    }

    public void setBaladiahFlag(Boolean baladiahFlag) {
        this.baladiahFlag = baladiahFlag;
    }

    public Boolean getPropertyUpdate() {
        return propertyUpdate;
    }

    public void setPropertyUpdate(Boolean propertyUpdate) {
        this.propertyUpdate = propertyUpdate;
    }

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

    public String getRequestedOption() {
        return requestedOption;
    }

    public void setRequestedOption(String requestedOption) {
        this.requestedOption = requestedOption;
    }

    public String getDeedNo() {
        return deedNo;
    }

    public void setDeedNo(String deedNo) {
        this.deedNo = deedNo;
    }

    public Object getDeedDate() {
        return deedDate;
    }

    public void setDeedDate(Object deedDate) {
        this.deedDate = deedDate;
    }

    public String getZBaldhPrmltr() {
        return zBaldhPrmltr;
    }

    public void setZBaldhPrmltr(String zBaldhPrmltr) {
        this.zBaldhPrmltr = zBaldhPrmltr;
    }

    public Object getZBaldhPrmltrIsuDat() {
        return zBaldhPrmltrIsuDat;
    }

    public void setZBaldhPrmltrIsuDat(Object zBaldhPrmltrIsuDat) {
        this.zBaldhPrmltrIsuDat = zBaldhPrmltrIsuDat;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public COMultiOwner getCOMultiOwner() {
        return cOMultiOwner;
    }

    public void setCOMultiOwner(COMultiOwner cOMultiOwner) {
        this.cOMultiOwner = cOMultiOwner;
    }

}
