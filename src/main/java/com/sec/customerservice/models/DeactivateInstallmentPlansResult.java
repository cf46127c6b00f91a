/*
 * Describes one installment plan entry as Gson reads it, with each field bound to a capitalised
 * JSON key through @SerializedName. Every value is kept as received: amounts, counts and item
 * numbers are Strings, and the two period fields and the installment date are typed Object, so
 * they accept whatever JSON shape arrives. Getters and setters only pass values through. Field
 * declarations sit both before and after the first accessors, which makes no difference to Gson
 * because it reflects over all fields.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeactivateInstallmentPlansResult {

    /**
     * A missing key leaves this field, like every other field here, null; nothing in the class
     * supplies defaults.
     */
    @Expose
    @SerializedName("InsPlanStatus")
    private String insPlanStatus;
    @Expose
    @SerializedName("ProcessType")
    private String processType;
    @Expose
    @SerializedName("ContractAccount")
    private String contractAccount;

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getInsPlanStatus() {
        return insPlanStatus;
    }

    public void setInsPlanStatus(String insPlanStatus) {
        this.insPlanStatus = insPlanStatus;
    }

    /**
     * Kept as a String, so a value such as "0012" keeps its leading zeros, which a numeric type
     * would drop.
     */
    @Expose
    @SerializedName("AccountID")
    private String accountID;
    @Expose
    @SerializedName("InstPlanNo")
    private String instPlanNo;
    /**
     * RemBalance, InstallmentAmount and NoOfInstallment arrive as text, so a caller must parse
     * them, for example "3" to 3, and must handle null or non-numeric content itself.
     */
    @Expose
    @SerializedName("RemBalance")
    private String remBalance;
    @Expose
    @SerializedName("InstItemNo")
    private String instItemNo;
    @Expose
    @SerializedName("PaidStatus")
    private String paidStatus;
    @Expose
    @SerializedName("InstType")
    private String instType;
    @Expose
    @SerializedName("Contract")
    private String contract;
    /**
     * Typed Object, so Gson picks the Java type from the JSON: a string becomes String, a number
     * becomes Double (5 reads as 5.0), an object becomes a map, and null stays null.
     */
    @Expose
    @SerializedName("StartPeriod")
    private Object startPeriod;
    @Expose
    @SerializedName("EndPeriod")
    private Object endPeriod;
    @Expose
    @SerializedName("NoOfInstallment")
    private String noOfInstallment;
    @Expose
    @SerializedName("Category")
    private String category;
    @Expose
    @SerializedName("CategoryDesc")
    private String categoryDesc;
    /**
     * Like the two period fields, this needs an instanceof check before any cast, since its
     * runtime type follows the payload.
     */
    @Expose
    @SerializedName("InstallmentDate")
    private Object installmentDate;
    @Expose
    @SerializedName("InstallmentAmount")
    private String installmentAmount;
    @Expose
    @SerializedName("Currency")
    private String currency;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getInstPlanNo() {
        return instPlanNo;
    }

    public void setInstPlanNo(String instPlanNo) {
        this.instPlanNo = instPlanNo;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getRemBalance() {
        return remBalance;
    }

    public void setRemBalance(String remBalance) {
        this.remBalance = remBalance;
    }

    public String getInstItemNo() {
        return instItemNo;
    }

    public void setInstItemNo(String instItemNo) {
        this.instItemNo = instItemNo;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    public String getInstType() {
        return instType;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public Object getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(Object startPeriod) {
        this.startPeriod = startPeriod;
    }

    public Object getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Object endPeriod) {
        this.endPeriod = endPeriod;
    }

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public Object getInstallmentDate() {
        return installmentDate;
    }

    public void setInstallmentDate(Object installmentDate) {
        this.installmentDate = installmentDate;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
