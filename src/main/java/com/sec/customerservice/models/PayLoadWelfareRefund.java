/*
 * Holds the fields of a refund request as strings and maps each one to a PascalCase JSON key for
 * Gson, for example iBAN to IBAN and cCContractAcc to CCContractAcc. Getters and setters only
 * store and return values.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayLoadWelfareRefund {

    @Expose
    @SerializedName("AccountId")
    private String accountId;
    /**
     * Unlike PayLoadTawasulRequest, requestFrom has no default and its getter adds no quotes, so
     * it stays null until it is set.
     */
    @Expose
    @SerializedName("RequestFrom")
    private String requestFrom;
    /**
     * Amounts are strings, so this class does no arithmetic, rounding or format check, and it
     * never compares TotalWelfareAmount with RefundAmount.
     */
    @Expose
    @SerializedName("TotalWelfareAmount")
    private String totalWelfareAmount;
    @Expose
    @SerializedName("RefundAmount")
    private String refundAmount;
    @Expose
    @SerializedName("ContractAccount")
    private String contractAccount;
    @Expose
    @SerializedName("CCContractAcc")
    private String cCContractAcc;
    @Expose
    @SerializedName("IBAN")
    private String iBAN;
    @Expose
    @SerializedName("IdNumber")
    private String idNumber;


    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Accessor names such as getIBAN and setCCContractAcc differ in case from their fields, and
     * Gson goes by the fields and their annotated keys, not by these names.
     */
    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getCCContractAcc() {
        return cCContractAcc;
    }

    public void setCCContractAcc(String cCContractAcc) {
        this.cCContractAcc = cCContractAcc;
    }

    public String getTotalWelfareAmount() {
        return totalWelfareAmount;
    }

    public void setTotalWelfareAmount(String totalWelfareAmount) {
        this.totalWelfareAmount = totalWelfareAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }
}
