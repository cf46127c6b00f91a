/*
 * Maps one contact-person record from a JSON row into twenty-one String or Object fields by exact
 * key, with getters and setters that only read and write each field. Gson uses the fields, not the
 * accessors, so the accessor order and names such as getIDTypeDesc have no effect on parsing. Gson
 * ignores unknown keys in the input and leaves missing ones null. Nothing is validated or
 * normalised, so email and phone text arrive as sent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactPersonSet {

    @SerializedName("CrnType")
    @Expose
    private String crnType;
    @SerializedName("Partner")
    @Expose
    private String partner;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Email and OrgEmail are independent keys, and nothing here falls back from one to the other,
     * so either can be null while the other is set.
     */
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * IdType and IDTypeDesc are separate keys, and neither is derived from the other here. Their
     * capitalisation differs, and the annotations must keep it exactly.
     */
    @SerializedName("IdType")
    @Expose
    private String idType;
    @SerializedName("IdNumber")
    @Expose
    private String idNumber;
    /**
     * Name parts are stored separately with no combined full-name getter. A caller building a full
     * name must skip nulls, because string concatenation inserts the text "null".
     */
    @SerializedName("Fname")
    @Expose
    private String fname;
    @SerializedName("Lname")
    @Expose
    private String lname;
    @SerializedName("Namemiddle")
    @Expose
    private String namemiddle;
    @SerializedName("NameLst2")
    @Expose
    private String nameLst2;
    /**
     * Object-typed like IssueDate: Gson stores a JSON string as String, a number as Double and an
     * object as a map. Check with instanceof before casting, and parse any date yourself.
     */
    @SerializedName("Birthday")
    @Expose
    private Object birthday;
    @SerializedName("IssueDate")
    @Expose
    private Object issueDate;
    @SerializedName("OwnerCpD")
    @Expose
    private String ownerCpD;
    @SerializedName("OrgBp")
    @Expose
    private String orgBp;
    @SerializedName("OrgName")
    @Expose
    private String orgName;
    @SerializedName("OrgEmail")
    @Expose
    private String orgEmail;
    /**
     * Unlike Birthday and IssueDate, RegDate is declared String, so a JSON number arrives as its
     * text while an object value makes Gson fail on the whole row.
     */
    @SerializedName("RegDate")
    @Expose
    private String regDate;
    @SerializedName("Landline")
    @Expose
    private String landline;
    @SerializedName("CcIndt")
    @Expose
    private String ccIndt;
    @SerializedName("Country")
    @Expose
    private String country;

    @SerializedName("IDTypeDesc")
    @Expose
    private String iDTypeDesc;

    public String getIDTypeDesc() {
        return iDTypeDesc;
    }

    public void setIDTypeDesc(String iDTypeDesc) {
        this.iDTypeDesc = iDTypeDesc;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCcIndt() {
        return ccIndt;
    }

    public void setCcIndt(String ccIndt) {
        this.ccIndt = ccIndt;
    }

    public String getOrgBp() {
        return orgBp;
    }

    public void setOrgBp(String orgBp) {
        this.orgBp = orgBp;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getOrgEmail() {
        return orgEmail;
    }

    public void setOrgEmail(String orgEmail) {
        this.orgEmail = orgEmail;
    }

    public String getOwnerCpD() {
        return ownerCpD;
    }

    public void setOwnerCpD(String ownerCpD) {
        this.ownerCpD = ownerCpD;
    }

    public String getCrnType() {
        return crnType;
    }

    public void setCrnType(String crnType) {
        this.crnType = crnType;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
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

    /**
     * Returns the raw decoded value as Object, of whichever runtime type Gson chose for the field.
     */
    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Object issueDate) {
        this.issueDate = issueDate;
    }

}
