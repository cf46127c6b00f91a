/*
 * Holds one response record as Gson maps it, binding each field to its capitalised JSON key. Its
 * fields match those of FixedBillListResult except for that class's PropertyName, but the two
 * types are unrelated, so data moves between them only by copying field by field. Accessors pass
 * values through unchanged, with no parsing, defaults or checks.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FBPUnSubscribeResult {

    /**
     * A boxed Boolean, so a missing or null key gives null rather than false; unboxing it in a
     * condition such as if (getAuthorizationFlag()) then throws NullPointerException, so callers
     * should test for null first.
     */
    @Expose
    @SerializedName("AuthorizationFlag")
    private Boolean authorizationFlag;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("ProcessType")
    private String processType;
    @Expose
    @SerializedName("InsPlanStatus")
    private String insPlanStatus;
    /**
     * Amount stays as the received text; converting it to a number, and deciding what an empty or
     * non-numeric value means, is left to the caller.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("ContractAcc")
    private String contractAcc;
    @Expose
    @SerializedName("Reason")
    private String reason;
    @Expose
    @SerializedName("Contract")
    private String contract;
    /**
     * The period is split into four strings, StartMonth, StartYear, EndMonth and EndYear, which
     * this class stores independently, so any ordering or month-range rule must be enforced by
     * callers.
     */
    @Expose
    @SerializedName("EndYear")
    private String endYear;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("StartMonth")
    private String startMonth;
    /**
     * The same null-versus-false rule as for AuthorizationFlag applies to this boxed Boolean.
     */
    @Expose
    @SerializedName("HistoryFlag")
    private Boolean historyFlag;
    /**
     * RequestNo and PartnerNo are Strings, so values such as "000123" keep their leading zeros.
     */
    @Expose
    @SerializedName("RequestNo")
    private String requestNo;
    @Expose
    @SerializedName("PartnerNo")
    private String partnerNo;
    @Expose
    @SerializedName("EndMonth")
    private String endMonth;
    @Expose
    @SerializedName("StartYear")
    private String startYear;

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getInsPlanStatus() {
        return insPlanStatus;
    }

    public void setInsPlanStatus(String insPlanStatus) {
        this.insPlanStatus = insPlanStatus;
    }

    public Boolean getAuthorizationFlag() {
        return authorizationFlag;
    }

    public void setAuthorizationFlag(Boolean authorizationFlag) {
        this.authorizationFlag = authorizationFlag;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public Boolean getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(Boolean historyFlag) {
        this.historyFlag = historyFlag;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
