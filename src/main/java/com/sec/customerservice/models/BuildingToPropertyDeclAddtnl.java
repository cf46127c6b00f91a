/*
 * Holds one record of text values that Gson maps to and from JSON. Each private String field is
 * bound to the exact key in its @SerializedName, and every getter and setter only returns or
 * replaces that field, with no validation, trimming or null check. Keys missing from the JSON
 * leave their fields null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingToPropertyDeclAddtnl {
    @SerializedName("Qmnum")
    @Expose
    private String qmnum;
    @SerializedName("Anlage")
    @Expose
    private String anlage;
    @SerializedName("ZRltnstyp")
    @Expose
    private String zRltnstyp;
    @SerializedName("SeqNo")
    @Expose
    private String seqNo;
    @SerializedName("CcPartner")
    @Expose
    private String ccPartner;
    @SerializedName("IdType")
    @Expose
    private String idType;
    @SerializedName("NationalId")
    @Expose
    private String nationalId;
    @SerializedName("NameFirst")
    @Expose
    private String nameFirst;
    @SerializedName("NameLast")
    @Expose
    private String nameLast;
    /**
     * This key's case differs from its neighbours (Namemiddle, not NameMiddle), and Gson matches
     * keys exactly, so the case must stay as written.
     */
    @SerializedName("Namemiddle")
    @Expose
    private String namemiddle;
    @SerializedName("NameLst2")
    @Expose
    private String nameLst2;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("EMail")
    @Expose
    private String eMail;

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

    /**
     * Bean introspection keeps a name with two leading capitals as it is, so this getter maps to
     * the property ZRltnstyp, not zRltnstyp; getEMail below likewise maps to EMail.
     */
    public String getZRltnstyp() {
        return zRltnstyp;
    }

    public void setZRltnstyp(String zRltnstyp) {
        this.zRltnstyp = zRltnstyp;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getCcPartner() {
        return ccPartner;
    }

    public void setCcPartner(String ccPartner) {
        this.ccPartner = ccPartner;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getNameFirst() {
        return nameFirst;
    }

    public void setNameFirst(String nameFirst) {
        this.nameFirst = nameFirst;
    }

    public String getNameLast() {
        return nameLast;
    }

    public void setNameLast(String nameLast) {
        this.nameLast = nameLast;
    }

    public String getNamemiddle() {
        return namemiddle;
    }

    public void setNamemiddle(String namemiddle) {
        this.namemiddle = namemiddle;
    }

    public String getNameLst2() {
        return nameLst2;
    }

    public void setNameLst2(String nameLst2) {
        this.nameLst2 = nameLst2;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
    }
}
