/*
 * Mirrors COHeaderSet in most keys and types, but holds COOwnerShip as a single COOwnerShip object
 * and has Source in place of RequestFrom; Gson fills every field through its @SerializedName key.
 * COHeaderSetRespAdapter holds an instance of this class under the key d, so JSON with that outer
 * layer is read through the wrapper. The accessors only read or replace fields with no checks, and
 * missing keys stay null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class COHeaderSetResp {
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
     * Object-typed as in COHeaderSet: Gson stores a String, Double, map, list or null depending on
     * the JSON value, and ZBaldhPrmltrIsuDat behaves the same.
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
     * Text, not Boolean, so its values pass through unparsed.
     */
    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;
    @SerializedName("RequestedOption")
    @Expose
    private String requestedOption;
    @SerializedName("RequestedDate")
    @Expose
    private String requestedDate;
    /**
     * Nullable Boolean wrappers: a missing key yields null, which throws NullPointerException if
     * unboxed to boolean.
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
     * A single COOwnerShip rather than the List<COOSet> used in COHeaderSet, so the JSON value
     * under this key is read as one instance of that type; the explicit null matches the field
     * default.
     */
    @SerializedName("COOwnerShip")
    @Expose
    private COOwnerShip cOOwnerShip = null;
    /**
     * COMultiOwner has no fields, so only an empty {} survives a round trip through this key.
     */
    @SerializedName("COMultiOwner")
    @Expose
    private COMultiOwner cOMultiOwner;
    /**
     * Present here but not in COHeaderSet, which has RequestFrom instead; code that copies values
     * between the two classes must handle these keys separately.
     */
    @SerializedName("Source")
    @Expose
    private String source;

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
     * Returns the stored COOwnerShip reference itself, not a copy.
     */
    public COOwnerShip getCOOwnerShip() {
        return cOOwnerShip;
    }

    public void setCOOwnerShip(COOwnerShip cOOwnerShip) {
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    /**
     * Returns the raw Object; see the field for the runtime types it can hold.
     */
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
