/*
 * Flat result object that Gson fills from the object inside a "d" wrapper,
 * MIMOValidationRespAdapter, with accessors that only read and write the fields. Every field is a
 * String or a boxed Boolean, so any key absent from the JSON, or sent as null, leaves its field
 * null rather than false or empty.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MIMOValidationResp {
    @SerializedName("GovtBp")
    @Expose
    private String govtBp;
    /**
     * Boxed Boolean like CollectiveFlag and Validated: a test such as if (resp.getValidated())
     * throws NullPointerException when the key was not sent, while Boolean.TRUE.equals(...) treats
     * that case as false.
     */
    @SerializedName("WorkingDay")
    @Expose
    private Boolean workingDay;
    @SerializedName("CollectiveFlag")
    @Expose
    private Boolean collectiveFlag;
    @SerializedName("Validated")
    @Expose
    private Boolean validated;
    /**
     * The accessors are named getMIMOCompleted and setMIMOCompleted; Gson uses only the field and
     * its annotation, so the key stays "MIMOCompleted".
     */
    @SerializedName("MIMOCompleted")
    @Expose
    private String mIMOCompleted;
    /**
     * Day counts and dates here are held as unparsed text, so no format or range is checked on
     * input; a JSON number such as 30 is stored as "30".
     */
    @SerializedName("MaximumDays")
    @Expose
    private String maximumDays;
    @SerializedName("MIMOCheck")
    @Expose
    private String mIMOCheck;
    @SerializedName("MinimumDate")
    @Expose
    private String minimumDate;
    @SerializedName("Owner")
    @Expose
    private String owner;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("MaximumDate")
    @Expose
    private String maximumDate;

    public String getGovtBp() {
        return govtBp;
    }

    public void setGovtBp(String govtBp) {
        this.govtBp = govtBp;
    }

    public Boolean getWorkingDay() {
        return workingDay;
    }

    public void setWorkingDay(Boolean workingDay) {
        this.workingDay = workingDay;
    }

    public Boolean getCollectiveFlag() {
        return collectiveFlag;
    }

    public void setCollectiveFlag(Boolean collectiveFlag) {
        this.collectiveFlag = collectiveFlag;
    }

    public Boolean getValidated() {
        return validated;
    }

    public void setValidated(Boolean validated) {
        this.validated = validated;
    }

    public String getMIMOCompleted() {
        return mIMOCompleted;
    }

    public void setMIMOCompleted(String mIMOCompleted) {
        this.mIMOCompleted = mIMOCompleted;
    }

    public String getMaximumDays() {
        return maximumDays;
    }

    public void setMaximumDays(String maximumDays) {
        this.maximumDays = maximumDays;
    }

    public String getMIMOCheck() {
        return mIMOCheck;
    }

    public void setMIMOCheck(String mIMOCheck) {
        this.mIMOCheck = mIMOCheck;
    }

    public String getMinimumDate() {
        return minimumDate;
    }

    public void setMinimumDate(String minimumDate) {
        this.minimumDate = minimumDate;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getMaximumDate() {
        return maximumDate;
    }

    public void setMaximumDate(String maximumDate) {
        this.maximumDate = maximumDate;
    }
}
