/*
 * Holds the values of one disown request, which Gson maps to JSON keys. Most of its keys repeat
 * those on PropDeclNotificationCA, and it adds DisownCa, DisownReason, DisownLongtext,
 * ParentAnlage, MeterNumber and RequestFrom. Every field starts null except RequestFrom, which
 * starts as "03". Under Gson's default settings, null fields are left out of the output, so a
 * freshly built instance serializes to just the RequestFrom key. Accessors only read and write
 * fields.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyDeclToDisownProperty {

    @SerializedName("Anlage")
    @Expose
    private String anlage;

    /**
     * The default comes from the initializer and survives parsing when the JSON lacks the key,
     * because Gson builds the object through the implicit no-argument constructor; an explicit
     * JSON null or setRequestFrom(null) replaces it.
     */
    @SerializedName("RequestFrom")
    @Expose
    private String RequestFrom = "03";

    @SerializedName("BldSeqNo")
    @Expose
    private String bldSeqNo;

    @SerializedName("CcPartner")
    @Expose
    private String ccPartner;

    /**
     * A Boolean wrapper, so when left null it is omitted from default Gson output and the receiver
     * sees no DisownCa key rather than false.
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

    @SerializedName("MeterNumber")
    @Expose
    private String meterNumber;

    @SerializedName("Qmnum")
    @Expose
    private String qmnum;

    @SerializedName("RefNo")
    @Expose
    private String refNo;

    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;

    public String getAnlage() {
        return anlage;
    }

    public String getRequestFrom() {
        return RequestFrom;
    }

    /**
     * The field name starts with a capital letter, so the parameter does not shadow it and the
     * assignment needs no this.
     */
    public void setRequestFrom(String requestFrom) {
        RequestFrom = requestFrom;
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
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

    public Boolean getDisownCa() {
        return disownCa;
    }

    public void setDisownCa(Boolean disownCa) {
        this.disownCa = disownCa;
    }

    public String getDisownLongtext() {
        return disownLongtext;
    }

    public void setDisownLongtext(String disownLongtext) {
        this.disownLongtext = disownLongtext;
    }

    public String getDisownReason() {
        return disownReason;
    }

    public void setDisownReason(String disownReason) {
        this.disownReason = disownReason;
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

    public String getMcPartner() {
        return mcPartner;
    }

    public void setMcPartner(String mcPartner) {
        this.mcPartner = mcPartner;
    }

    public String getMcVkont() {
        return mcVkont;
    }

    public void setMcVkont(String mcVkont) {
        this.mcVkont = mcVkont;
    }

    public String getParentAnlage() {
        return parentAnlage;
    }

    public void setParentAnlage(String parentAnlage) {
        this.parentAnlage = parentAnlage;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getQmnum() {
        return qmnum;
    }

    public void setQmnum(String qmnum) {
        this.qmnum = qmnum;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    /**
     * Being declared after the accessors does not matter to Gson; the field is still mapped under
     * the Vertrag key like the others.
     */
    @SerializedName("Vertrag")
    @Expose
    private String vertrag;

    public String getVertrag() {
        return vertrag;
    }

    public void setVertrag(String vertrag) {
        this.vertrag = vertrag;
    }

}
