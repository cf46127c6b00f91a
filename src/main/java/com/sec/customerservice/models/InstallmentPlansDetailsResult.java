/*
 * Maps one installment-plan detail row from JSON, with each field bound by @SerializedName to a
 * capitalised key such as "InstPlanNo" or "RemBalance". Every value is held as a String exactly as
 * received, including amounts, dates, counts and flags. Callers must therefore parse and check
 * numbers and dates themselves. The accessors only read and write fields, and nothing is computed
 * or validated. The class implements Serializable but declares no serialVersionUID, so the JVM
 * derives one from the class shape. Adding, removing or renaming a field changes that value and
 * breaks reading of previously serialized instances.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstallmentPlansDetailsResult implements Serializable {

    /**
     * Gson matches keys case-sensitively, so only "AccountID" with a capital D fills this field,
     * and a reply spelling it "AccountId" leaves it null.
     */
    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("InstPlanNo")
    @Expose
    private String instPlanNo;
    @SerializedName("InstallmentDate")
    @Expose
    private String installmentDate;
    /**
     * Kept as text, so an empty string, a value with a sign or a non-numeric value passes through
     * unchanged, and arithmetic needs an explicit parse.
     */
    @SerializedName("InstallmentAmount")
    @Expose
    private String installmentAmount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("CategoryDesc")
    @Expose
    private String categoryDesc;
    /**
     * A count carried as a String: comparing two counts as strings orders "10" before "9", so
     * parse before comparing.
     */
    @SerializedName("NoOfInstallment")
    @Expose
    private String noOfInstallment;
    @SerializedName("Contract")
    @Expose
    private String contract;
    @SerializedName("InstType")
    @Expose
    private String instType;
    /**
     * No check ties StartPeriod to EndPeriod; each is stored independently, and either may be
     * null.
     */
    @SerializedName("StartPeriod")
    @Expose
    private String startPeriod;
    @SerializedName("EndPeriod")
    @Expose
    private String endPeriod;
    @SerializedName("InstItemNo")
    @Expose
    private String instItemNo;
    @SerializedName("PaidStatus")
    @Expose
    private String paidStatus;
    /**
     * Text like the other amounts; a missing key leaves null rather than zero.
     */
    @SerializedName("RemBalance")
    @Expose
    private String remBalance;
    @SerializedName("ProcessType")
    @Expose
    private String processType;
    @SerializedName("InsPlanStatus")
    @Expose
    private String insPlanStatus;
    /**
     * Declared last, although its accessors are the first methods in the class.
     */
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return contractAccount
     */
    public String getContractAccount() {
        // Returns the stored value, which is null if the key was absent from the JSON or the
        // setter was never called.
        return contractAccount;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param contractAccount
     */
    public void setContractAccount(String contractAccount) {
        // Overwrites without validation; with Gson's default settings, a field set to null is left
        // out when the object is written back to JSON.
        this.contractAccount = contractAccount;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return insPlanStatus
     */
    public String getInsPlanStatus() {
        return insPlanStatus;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param insPlanStatus
     */
    public void setInsPlanStatus(String insPlanStatus) {
        this.insPlanStatus = insPlanStatus;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return accountID
     */
    public String getAccountID() {
        // Returns whatever text the service sent under "AccountID", unchanged.
        return accountID;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param accountID
     */
    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return instPlanNo
     */
    public String getInstPlanNo() {
        // Plan number exactly as received, including any leading zeros, because it is never
        // converted to a number.
        return instPlanNo;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param instPlanNo
     */
    public void setInstPlanNo(String instPlanNo) {
        this.instPlanNo = instPlanNo;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return processType
     */
    public String getProcessType() {
        return processType;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param processType
     */
    public void setProcessType(String processType) {
        this.processType = processType;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return remBalance
     */
    public String getRemBalance() {
        // Returns raw text; parsing "1,250.00" with a plain number parser would fail on the comma.
        return remBalance;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param remBalance
     */
    public void setRemBalance(String remBalance) {
        this.remBalance = remBalance;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return instItemNo
     */
    public String getInstItemNo() {
        return instItemNo;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param instItemNo
     */
    public void setInstItemNo(String instItemNo) {
        this.instItemNo = instItemNo;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return paidStatus
     */
    public String getPaidStatus() {
        // Status text is returned as sent; there is no fixed set of allowed values.
        return paidStatus;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param paidStatus
     */
    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return instType
     */
    public String getInstType() {
        return instType;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param instType
     */
    public void setInstType(String instType) {
        this.instType = instType;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return contract
     */
    public String getContract() {
        return contract;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param contract
     */
    public void setContract(String contract) {
        this.contract = contract;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return startPeriod
     */
    public String getStartPeriod() {
        return startPeriod;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param startPeriod
     */
    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return endPeriod
     */
    public String getEndPeriod() {
        return endPeriod;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param endPeriod
     */
    public void setEndPeriod(String endPeriod) {
        this.endPeriod = endPeriod;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return noOfInstallment
     */
    public String getNoOfInstallment() {
        // Returns the count as text, so "" or null must be handled before converting to an int.
        return noOfInstallment;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param noOfInstallment
     */
    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return category
     */
    public String getCategory() {
        return category;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return categoryDesc
     */
    public String getCategoryDesc() {
        return categoryDesc;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param categoryDesc
     */
    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return installmentDate
     */
    public String getInstallmentDate() {
        // The date string keeps the service's own format, and no date parsing or time-zone
        // handling happens here.
        return installmentDate;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param installmentDate
     */
    public void setInstallmentDate(String installmentDate) {
        this.installmentDate = installmentDate;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return installmentAmount
     */
    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param installmentAmount
     */
    public void setInstallmentAmount(String installmentAmount) {
        // Stores any string, including one that is negative or empty.
        this.installmentAmount = installmentAmount;
    }

    /**
     * Get InstallmentPlansDetailsResult
     *
     * @return currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Set InstallmentPlansDetailsResult
     *
     * @param currency
     */
    public void setCurrency(String currency) {
        // Currency text is stored without any check against a list of codes.
        this.currency = currency;
    }

}
