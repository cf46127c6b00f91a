/*
 * Holds one JSON object that Gson fills by reflection on the fields. Each @SerializedName value is
 * the exact, case-sensitive key read and written, so Java field and accessor names can change
 * freely while the annotation strings cannot. Every field carries @Expose, so it is still mapped
 * when the Gson instance excludes fields without that annotation. Amounts travel as text and the
 * two flags as boxed Booleans, so callers must parse and null-check them before use.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckWelfareRefundAvailableResult {

    /**
     * The key is "AccountId", while ConsumptionGenrateSet spells it "AccountID"; Gson matches keys
     * exactly, so the two mappings are not interchangeable.
     */
    @SerializedName("AccountId")
    @Expose
    private String accountId;
    /**
     * Boxed, so a missing or null key leaves it null. Unboxing it directly in an if throws
     * NullPointerException, whereas Boolean.TRUE.equals(getRefundProcessed()) treats null as
     * false.
     */
    @SerializedName("RefundProcessed")
    @Expose
    private Boolean refundProcessed;
    @SerializedName("ThresholdAmount")
    @Expose
    private String thresholdAmount;
    /**
     * Read as sent, not derived: nothing in this class compares RefundAmount or TotalWelfareAmount
     * with ThresholdAmount to set this flag.
     */
    @SerializedName("ThresholdReached")
    @Expose
    private Boolean thresholdReached;
    @SerializedName("CCContractAcc")
    @Expose
    private String cCContractAcc;
    @SerializedName("IdNumber")
    @Expose
    private String idNumber;
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    @SerializedName("TotalWelfareAmount")
    @Expose
    private String totalWelfareAmount;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    /**
     * Kept as a String, so parse it with new BigDecimal(getRefundAmount()) before arithmetic. That
     * throws NumberFormatException on blank or non-numeric text and keeps a value such as "12.50"
     * exact.
     */
    @SerializedName("RefundAmount")
    @Expose
    private String refundAmount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("WelfareNo")
    @Expose
    private String welfareNo;
    @SerializedName("IBAN")
    @Expose
    private String iBAN;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Boolean getRefundProcessed() {
        return refundProcessed;
    }

    public void setRefundProcessed(Boolean refundProcessed) {
        this.refundProcessed = refundProcessed;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public Boolean getThresholdReached() {
        return thresholdReached;
    }

    public void setThresholdReached(Boolean thresholdReached) {
        this.thresholdReached = thresholdReached;
    }

    public String getCCContractAcc() {
        return cCContractAcc;
    }

    public void setCCContractAcc(String cCContractAcc) {
        this.cCContractAcc = cCContractAcc;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getTotalWelfareAmount() {
        return totalWelfareAmount;
    }

    public void setTotalWelfareAmount(String totalWelfareAmount) {
        this.totalWelfareAmount = totalWelfareAmount;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getWelfareNo() {
        return welfareNo;
    }

    public void setWelfareNo(String welfareNo) {
        this.welfareNo = welfareNo;
    }

    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

}
