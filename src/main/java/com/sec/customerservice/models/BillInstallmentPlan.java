/*
 * Carries one installment-plan record read by Gson from JSON, and is Serializable so it can also
 * go through Java object serialization. Each record is an element of the results list in
 * BillInstallmentPlanInfo. Counts such as PaidInst, OpenInst, RemainingInst and ContractPeriod are
 * Integer wrappers, while every money value is a string, so amounts come through unparsed and any
 * sum or comparison happens in the caller.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillInstallmentPlan implements Serializable {

    @SerializedName("Contract")
    @Expose
    private String contract;

    /**
     * Reads the Opbel field declared further down; a Java field is visible throughout its class
     * regardless of where it is declared.
     */
    public String getOpbel() {
        return opbel;
    }

    public void setOpbel(String opbel) {
        this.opbel = opbel;
    }

    /**
     * EncryptCa sits beside the plain ContractAcc value, and both are stored exactly as received,
     * with no decoding here.
     */
    @SerializedName("EncryptCa")
    @Expose
    private String encryptCa;
    /**
     * Integer, not int, so a missing ContractPeriod key stays null, and unboxing it in int
     * arithmetic would then throw NullPointerException.
     */
    @SerializedName("ContractPeriod")
    @Expose
    private Integer contractPeriod;
    @SerializedName("Blart")
    @Expose
    private String blart;

    public String getBlart() {
        return blart;
    }

    public void setBlart(String blart) {
        this.blart = blart;
    }

    public String getInsPlanStatus() {
        return insPlanStatus;
    }

    public void setInsPlanStatus(String insPlanStatus) {
        this.insPlanStatus = insPlanStatus;
    }

    @SerializedName("InsPlanStatus")
    @Expose
    private String insPlanStatus;
    @SerializedName("Opupk")
    @Expose
    private String opupk;
    @SerializedName("RemainingInst")
    @Expose
    private Integer remainingInst;
    @SerializedName("IpTotalAmt")
    @Expose
    private String ipTotalAmt;
    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;
    /**
     * The counters are independent fields: PaidInst 4 and OpenInst 8 arrive as given, and nothing
     * here checks that they add up to ContractPeriod or agree with RemainingInst.
     */
    @SerializedName("PaidInst")
    @Expose
    private Integer paidInst;
    @SerializedName("Opbel")
    @Expose
    private String opbel;
    @SerializedName("OpenInst")
    @Expose
    private Integer openInst;
    /**
     * Money values are strings such as "125.50"; converting them, for example with new BigDecimal,
     * is left to callers and fails on null or non-numeric text.
     */
    @SerializedName("InstAmount")
    @Expose
    private String instAmount;
    @SerializedName("InstAmtPaid")
    @Expose
    private String instAmtPaid;
    @SerializedName("InstOpenBal")
    @Expose
    private String instOpenBal;
    @SerializedName("TotalInstBal")
    @Expose
    private String totalInstBal;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public Integer getContractPeriod() {
        return contractPeriod;
    }

    public void setContractPeriod(Integer contractPeriod) {
        this.contractPeriod = contractPeriod;
    }

    public String getOpupk() {
        return opupk;
    }

    public void setOpupk(String opupk) {
        this.opupk = opupk;
    }

    public Integer getRemainingInst() {
        return remainingInst;
    }

    public void setRemainingInst(Integer remainingInst) {
        this.remainingInst = remainingInst;
    }

    public String getIpTotalAmt() {
        return ipTotalAmt;
    }

    public void setIpTotalAmt(String ipTotalAmt) {
        this.ipTotalAmt = ipTotalAmt;
    }

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    public Integer getPaidInst() {
        return paidInst;
    }

    public void setPaidInst(Integer paidInst) {
        this.paidInst = paidInst;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public Integer getOpenInst() {
        return openInst;
    }

    public void setOpenInst(Integer openInst) {
        this.openInst = openInst;
    }

    public String getInstAmount() {
        return instAmount;
    }

    public void setInstAmount(String instAmount) {
        this.instAmount = instAmount;
    }

    public String getInstAmtPaid() {
        return instAmtPaid;
    }

    public void setInstAmtPaid(String instAmtPaid) {
        this.instAmtPaid = instAmtPaid;
    }

    public String getInstOpenBal() {
        return instOpenBal;
    }

    public void setInstOpenBal(String instOpenBal) {
        this.instOpenBal = instOpenBal;
    }

    public String getTotalInstBal() {
        return totalInstBal;
    }

    public void setTotalInstBal(String totalInstBal) {
        this.totalInstBal = totalInstBal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEncryptCa() {
        return encryptCa;
    }

    public void setEncryptCa(String encryptCa) {
        this.encryptCa = encryptCa;
    }

}
