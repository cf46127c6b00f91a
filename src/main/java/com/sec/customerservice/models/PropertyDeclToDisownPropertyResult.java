/*
 * Holds a record mapped by Gson that carries every JSON key of PropertyDeclToDisownProperty except
 * RequestFrom. It adds Bupla, CbCapVal, CcVertrag, CcVkont and VoltageLevel. All values are
 * Strings apart from the Boolean DisownCa, and each is null whenever its key is missing from the
 * JSON. The accessors only read and write fields, so there is no call order and no check on any
 * value.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyDeclToDisownPropertyResult {

    @SerializedName("Anlage")
    @Expose
    private String anlage;

    @SerializedName("BldSeqNo")
    @Expose
    private String bldSeqNo;

    @SerializedName("Bupla")
    @Expose
    private String bupla;

    /**
     * The same key as on PropDeclNotificationCA; both sides hold it as String, so comparing them
     * with equals is an exact text match in which spaces or letter case count.
     */
    @SerializedName("CbCapVal")
    @Expose
    private String cbCapVal;

    @SerializedName("CcPartner")
    @Expose
    private String ccPartner;

    /**
     * CcVertrag and CcVkont are separate keys from Vertrag and McVkont; reading the wrong one
     * gives a different value or null, with no error.
     */
    @SerializedName("CcVertrag")
    @Expose
    private String ccVertrag;

    @SerializedName("CcVkont")
    @Expose
    private String ccVkont;

    /**
     * A Boolean wrapper, so a missing key gives null; unboxing it directly throws
     * NullPointerException, while Boolean.TRUE.equals(getDisownCa()) treats null as false.
     */
    @SerializedName("DisownCa")
    @Expose
    private Boolean disownCa;

    @SerializedName("DisownLongtext")
    @Expose
    private String disownLongtext;

    @SerializedName("DisownReason")
    @Expose
    private String disownReason;

    @SerializedName("InstType")
    @Expose
    private String instType;

    @SerializedName("InstTypeDesc")
    @Expose
    private String instTypeDesc;

    @SerializedName("McPartner")
    @Expose
    private String mcPartner;

    @SerializedName("McVkont")
    @Expose
    private String mcVkont;

    @SerializedName("ParentAnlage")
    @Expose
    private String parentAnlage;

    @SerializedName("Qmnum")
    @Expose
    private String qmnum;

    @SerializedName("RefNo")
    @Expose
    private String refNo;

    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;

    /**
     * Kept as a String with no unit or range check, so any numeric use must parse it and handle
     * null.
     */
    @SerializedName("VoltageLevel")
    @Expose
    private String voltageLevel;

    /**
     * MeterNumber, like ParentAnlage, exists here and on PropertyDeclToDisownProperty but not on
     * PropDeclNotificationCA, so a notification entry cannot supply its value.
     */
    @SerializedName("MeterNumber")
    @Expose
    private String meterNumber;

    @SerializedName("Vertrag")
    @Expose
    private String vertrag;

    public String getQmnum() {
        return qmnum;
    }

    public void setQmnum(String qmnum) {
        this.qmnum = qmnum;
    }

    public String getAnlage() {
        return anlage;
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
    }

    public String getInstType() {
        return instType;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public String getInstTypeDesc() {
        return instTypeDesc;
    }

    public void setInstTypeDesc(String instTypeDesc) {
        this.instTypeDesc = instTypeDesc;
    }

    public String getParentAnlage() {
        return parentAnlage;
    }

    public void setParentAnlage(String parentAnlage) {
        this.parentAnlage = parentAnlage;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getBldSeqNo() {
        return bldSeqNo;
    }

    public void setBldSeqNo(String bldSeqNo) {
        this.bldSeqNo = bldSeqNo;
    }

    public String getCcPartner() {
        return ccPartner;
    }

    public void setCcPartner(String ccPartner) {
        this.ccPartner = ccPartner;
    }

    public String getMcPartner() {
        return mcPartner;
    }

    public void setMcPartner(String mcPartner) {
        this.mcPartner = mcPartner;
    }

    public String getCcVkont() {
        return ccVkont;
    }

    public void setCcVkont(String ccVkont) {
        this.ccVkont = ccVkont;
    }

    public String getMcVkont() {
        return mcVkont;
    }

    public void setMcVkont(String mcVkont) {
        this.mcVkont = mcVkont;
    }

    public String getVertrag() {
        return vertrag;
    }

    public void setVertrag(String vertrag) {
        this.vertrag = vertrag;
    }

    public String getCcVertrag() {
        return ccVertrag;
    }

    public void setCcVertrag(String ccVertrag) {
        this.ccVertrag = ccVertrag;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getCbCapVal() {
        return cbCapVal;
    }

    public void setCbCapVal(String cbCapVal) {
        this.cbCapVal = cbCapVal;
    }

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public String getBupla() {
        return bupla;
    }

    public void setBupla(String bupla) {
        this.bupla = bupla;
    }

    public Boolean getDisownCa() {
        return disownCa;
    }

    public void setDisownCa(Boolean disownCa) {
        this.disownCa = disownCa;
    }

    public String getDisownReason() {
        return disownReason;
    }

    public void setDisownReason(String disownReason) {
        this.disownReason = disownReason;
    }

    public String getDisownLongtext() {
        return disownLongtext;
    }

    public void setDisownLongtext(String disownLongtext) {
        this.disownLongtext = disownLongtext;
    }
}
