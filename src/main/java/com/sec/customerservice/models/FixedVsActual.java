/*
 * Holds one record of a fixed-versus-actual billing comparison for a contract account, as read
 * from or written to JSON by Gson. Each field is bound to a capitalised JSON key through
 * @SerializedName. The Java field names can therefore change without changing the wire format, but
 * the key strings cannot. FixedVsActualResp collects these records in a list under "results", and
 * FixedVsActualRespAdapter wraps that list under "d". The class has no logic: every getter returns
 * the stored field and every setter replaces it.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances through the implicit no-argument constructor and reflection. All fields
 * start null and stay null for any key missing from the JSON.
 */
public class FixedVsActual {


    /**
     * The three flags are Boolean wrappers, not boolean. An absent or null key leaves them null,
     * and unboxing one in a condition such as if (getFixedBillFlag()) then throws
     * NullPointerException.
     */
    @SerializedName("ActualAmountFlag")
    @Expose
    private Boolean actualAmountFlag;
    /**
     * Amounts, currency, months and years are kept as the raw JSON strings. Nothing here parses or
     * checks them, so code that compares or adds amounts must convert them itself and handle null
     * or non-numeric text.
     */
    @SerializedName("ConsumptionAmount")
    @Expose
    private String consumptionAmount;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrentPeriod")
    @Expose
    private String currentPeriod;
    @SerializedName("DiffAmount")
    @Expose
    private String diffAmount;
    @SerializedName("EndMonth")
    @Expose
    private String endMonth;
    @SerializedName("EndYear")
    @Expose
    private String endYear;
    /**
     * The field name starts with a lowercase f before the upper-case key FPAmount. The accessors
     * getFPAmount and setFPAmount use the key's casing, and Gson reads the annotation, not the
     * field name.
     */
    @SerializedName("FPAmount")
    @Expose
    private String fPAmount;
    @SerializedName("FixedBillFlag")
    @Expose
    private Boolean fixedBillFlag;
    @SerializedName("PeriodMonth")
    @Expose
    private String periodMonth;
    @SerializedName("PeriodYear")
    @Expose
    private String periodYear;
    @SerializedName("PreviousDue")
    @Expose
    private String previousDue;
    @SerializedName("StartMonth")
    @Expose
    private String startMonth;
    @SerializedName("StartYear")
    @Expose
    private String startYear;
    @SerializedName("TotalDiffAmount")
    @Expose
    private String totalDiffAmount;
    @SerializedName("TyseerFlag")
    @Expose
    private Boolean tyseerFlag;

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public Boolean getActualAmountFlag() {
        return actualAmountFlag;
    }

    public void setActualAmountFlag(Boolean actualAmountFlag) {
        this.actualAmountFlag = actualAmountFlag;
    }

    public Boolean getFixedBillFlag() {
        return fixedBillFlag;
    }

    public void setFixedBillFlag(Boolean fixedBillFlag) {
        this.fixedBillFlag = fixedBillFlag;
    }

    public Boolean getTyseerFlag() {
        return tyseerFlag;
    }

    public void setTyseerFlag(Boolean tyseerFlag) {
        this.tyseerFlag = tyseerFlag;
    }

    public String getPreviousDue() {
        return previousDue;
    }

    public void setPreviousDue(String previousDue) {
        this.previousDue = previousDue;
    }

    public String getTotalDiffAmount() {
        return totalDiffAmount;
    }

    public void setTotalDiffAmount(String totalDiffAmount) {
        this.totalDiffAmount = totalDiffAmount;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getFPAmount() {
        return fPAmount;
    }

    public void setFPAmount(String fPAmount) {
        this.fPAmount = fPAmount;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPeriodMonth() {
        return periodMonth;
    }

    public void setPeriodMonth(String periodMonth) {
        this.periodMonth = periodMonth;
    }

    public String getPeriodYear() {
        return periodYear;
    }

    public void setPeriodYear(String periodYear) {
        this.periodYear = periodYear;
    }

    public String getDiffAmount() {
        return diffAmount;
    }

    public void setDiffAmount(String diffAmount) {
        this.diffAmount = diffAmount;
    }

}
