package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Refund result read from the "d" wrapper of GetWelfareRefund. Gson fills these fields directly
 * rather than through the setters. Any field whose key is missing from the JSON stays null.
 */
public class GetWelfareRefundResult {

    @SerializedName("CCContractAcc")
    @Expose
    private String cCContractAcc;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    /**
     * RefundAmount, TotalWelfareAmount and ThresholdAmount are kept as text exactly as received.
     * Callers must parse them before any arithmetic, and allow for null or non-numeric values.
     */
    @SerializedName("RefundAmount")
    @Expose
    private String refundAmount;
    /**
     * Currency is a separate field, so the amount strings carry no unit of their own.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("IBAN")
    @Expose
    private String iBAN;
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    @SerializedName("IdNumber")
    @Expose
    private String idNumber;
    @SerializedName("WelfareNo")
    @Expose
    private String welfareNo;
    @SerializedName("TotalWelfareAmount")
    @Expose
    private String totalWelfareAmount;
    /**
     * Boolean rather than boolean, so a missing key reads as null instead of false. Unboxing it
     * into a primitive without a check throws NullPointerException.
     */
    @SerializedName("ThresholdReached")
    @Expose
    private Boolean thresholdReached;
    @SerializedName("ThresholdAmount")
    @Expose
    private String thresholdAmount;
    /**
     * This flag is nullable too. Boolean.TRUE.equals(...) treats a missing value as false.
     */
    @SerializedName("RefundProcessed")
    @Expose
    private Boolean refundProcessed;
    @SerializedName("AccountId")
    @Expose
    private String accountId;

    /**
     * Get GetWelfareRefundResult
     *
     * @return accountId
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param accountId
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return refundProcessed
     */
    public Boolean getRefundProcessed() {
        // May return null when the response had no RefundProcessed key.
        return refundProcessed;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param refundProcessed the refundProcessed to set
     */
    public void setRefundProcessed(Boolean refundProcessed) {
        this.refundProcessed = refundProcessed;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return thresholdAmount
     */
    public String getThresholdAmount() {
        return thresholdAmount;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param thresholdAmount the thresholdAmount to set
     */
    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return thresholdReached
     */
    public Boolean getThresholdReached() {
        // May return null when the response had no ThresholdReached key.
        return thresholdReached;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param thresholdReached the thresholdReached to set
     */
    public void setThresholdReached(Boolean thresholdReached) {
        this.thresholdReached = thresholdReached;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return cCContractAcc the cCContractAcc
     */
    public String getCCContractAcc() {
        return cCContractAcc;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param cCContractAcc the cCContractAcc to set
     */
    public void setCCContractAcc(String cCContractAcc) {
        this.cCContractAcc = cCContractAcc;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return idNumber the idNumber
     */
    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param idNumber the idNumber to set
     */
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return requestNo
     */
    public String getRequestNo() {
        return requestNo;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param requestNo the requestNo to set
     */
    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return totalWelfareAmount the totalWelfareAmount
     */
    public String getTotalWelfareAmount() {
        return totalWelfareAmount;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param totalWelfareAmount the totalWelfareAmount to set
     */
    public void setTotalWelfareAmount(String totalWelfareAmount) {
        this.totalWelfareAmount = totalWelfareAmount;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return contractAccount the contractAccount
     */
    public String getContractAccount() {
        return contractAccount;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param contractAccount the contractAccount to set
     */
    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return refundAmount the refundAmount
     */
    public String getRefundAmount() {
        return refundAmount;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param refundAmount the refundAmount to set
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return currency the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param currency the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return welfareNo the welfareNo
     */
    public String getWelfareNo() {
        return welfareNo;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param welfareNo the welfareNo to set
     */
    public void setWelfareNo(String welfareNo) {
        this.welfareNo = welfareNo;
    }

    /**
     * Get GetWelfareRefundResult
     *
     * @return iBAN
     */
    public String getIBAN() {
        return iBAN;
    }

    /**
     * Set GetWelfareRefundResult
     *
     * @param iBAN
     */
    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }
}
