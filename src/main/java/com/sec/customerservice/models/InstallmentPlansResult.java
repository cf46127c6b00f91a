package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "results" array in InstallmentPlansAdapter. Gson sets fields directly, and any
 * field whose key is absent stays null, including the two Boolean flags. Nearly every value is a
 * String, so numbers, dates and codes all need parsing by the caller.
 */
public class InstallmentPlansResult {

    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    /**
     * The key here is ContractAcc, while InstallmentPlansPayLoad and InstallmentPlansDetailsResult
     * use ContractAccount. Matching them to the wrong name leaves the field null without any
     * error.
     */
    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("Contract")
    @Expose
    private String contract;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("ProcessType")
    @Expose
    private String processType;
    /**
     * Amount and PrevBillAmt are text as received. Parse them before arithmetic, and allow for
     * null or non-numeric values.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * MeterDecimal, BreakerCap and MultiplicationFactor are strings as well. None is parsed or
     * range-checked here, so a bad value only fails where a caller converts it.
     */
    @SerializedName("MeterDecimal")
    @Expose
    private String meterDecimal;
    /**
     * PrevReadDate, PrevBillDate and SmInstDate arrive as raw strings in whatever format the
     * server sends. This class does no parsing or validation of them.
     */
    @SerializedName("PrevReadDate")
    @Expose
    private String prevReadDate;
    @SerializedName("PrevBillDate")
    @Expose
    private String prevBillDate;
    @SerializedName("BreakerCap")
    @Expose
    private String breakerCap;
    @SerializedName("MultiplicationFactor")
    @Expose
    private String multiplicationFactor;
    @SerializedName("PrevBillAmt")
    @Expose
    private String prevBillAmt;
    @SerializedName("PrevMeterRead")
    @Expose
    private String prevMeterRead;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    /**
     * InsPlanStatus, Status and ProcessType are unconstrained strings. No allowed values are
     * enforced here.
     */
    @SerializedName("InsPlanStatus")
    @Expose
    private String insPlanStatus;
    @SerializedName("SmInstDate")
    @Expose
    private String smInstDate;
    /**
     * Boolean wrappers, so a missing key is null rather than false. Unboxing into boolean without
     * a check throws NullPointerException.
     */
    @SerializedName("AuthorizationFlag")
    @Expose
    private Boolean authorizationFlag;
    @SerializedName("HistoryFlag")
    @Expose
    private Boolean historyFlag;
    @SerializedName("PropertyName")
    @Expose
    private String propertyName;
    /**
     * NoOfInstallment is a String here too; parse it before using it as a count.
     */
    @SerializedName("NoOfInstallment")
    @Expose
    private String noOfInstallment;
    /**
     * Start and end periods are split into separate month and year strings. Ordering periods needs
     * both parts parsed together. Comparing unpadded months as text puts "10" before "9".
     */
    @SerializedName("StartMonth")
    @Expose
    private String startMonth;
    @SerializedName("EndMonth")
    @Expose
    private String endMonth;
    @SerializedName("StartYear")
    @Expose
    private String startYear;
    @SerializedName("EndYear")
    @Expose
    private String endYear;

    /**
     * Get InstallmentPlansResult
     *
     * @return authorizationFlag
     */
    public Boolean getAuthorizationFlag() {
        // Returns null when the response lacked AuthorizationFlag. Boolean.TRUE.equals(...) treats
        // that case as false.
        return authorizationFlag;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param authorizationFlag
     */
    public void setAuthorizationFlag(Boolean authorizationFlag) {
        this.authorizationFlag = authorizationFlag;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return insPlanStatus
     */
    public String getInsPlanStatus() {
        return insPlanStatus;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param insPlanStatus
     */
    public void setInsPlanStatus(String insPlanStatus) {
        this.insPlanStatus = insPlanStatus;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return processType
     */
    public String getProcessType() {
        return processType;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param processType
     */
    public void setProcessType(String processType) {
        this.processType = processType;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return noOfInstallment
     */
    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param noOfInstallment
     */
    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return smInstDate
     */
    public String getSmInstDate() {
        return smInstDate;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param smInstDate
     */
    public void setSmInstDate(String smInstDate) {
        this.smInstDate = smInstDate;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return propertyName
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param propertyName
     */
    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return contract
     */
    public String getContract() {
        return contract;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param contract
     */
    public void setContract(String contract) {
        this.contract = contract;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return endMonth
     */
    public String getEndMonth() {
        return endMonth;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param endMonth
     */
    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return historyFlag
     */
    public Boolean getHistoryFlag() {
        // Returns null when the response lacked HistoryFlag; test it before unboxing.
        return historyFlag;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param historyFlag
     */
    public void setHistoryFlag(Boolean historyFlag) {
        this.historyFlag = historyFlag;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return requestNo
     */
    public String getRequestNo() {
        return requestNo;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param requestNo
     */
    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return endYear
     */
    public String getEndYear() {
        return endYear;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param endYear
     */
    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return startMonth
     */
    public String getStartMonth() {
        return startMonth;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param startMonth
     */
    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return contractAcc
     */
    public String getContractAcc() {
        return contractAcc;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param contractAcc
     */
    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return startYear
     */
    public String getStartYear() {
        return startYear;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param startYear
     */
    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return partnerNo
     */
    public String getPartnerNo() {
        return partnerNo;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param partnerNo
     */
    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param reason
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return meterDecimal
     */
    public String getMeterDecimal() {
        return meterDecimal;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param meterDecimal
     */
    public void setMeterDecimal(String meterDecimal) {
        this.meterDecimal = meterDecimal;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return prevReadDate
     */
    public String getPrevReadDate() {
        return prevReadDate;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param prevReadDate
     */
    public void setPrevReadDate(String prevReadDate) {
        this.prevReadDate = prevReadDate;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return prevBillDate
     */
    public String getPrevBillDate() {
        return prevBillDate;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param prevBillDate
     */
    public void setPrevBillDate(String prevBillDate) {
        this.prevBillDate = prevBillDate;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return breakerCap
     */
    public String getBreakerCap() {
        return breakerCap;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param breakerCap
     */
    public void setBreakerCap(String breakerCap) {
        this.breakerCap = breakerCap;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return multiplicationFactor
     */
    public String getMultiplicationFactor() {
        return multiplicationFactor;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param multiplicationFactor
     */
    public void setMultiplicationFactor(String multiplicationFactor) {
        this.multiplicationFactor = multiplicationFactor;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return prevBillAmt
     */
    public String getPrevBillAmt() {
        return prevBillAmt;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param prevBillAmt
     */
    public void setPrevBillAmt(String prevBillAmt) {
        this.prevBillAmt = prevBillAmt;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return prevMeterRead
     */
    public String getPrevMeterRead() {
        return prevMeterRead;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param prevMeterRead
     */
    public void setPrevMeterRead(String prevMeterRead) {
        this.prevMeterRead = prevMeterRead;
    }

    /**
     * Get InstallmentPlansResult
     *
     * @return meterNo
     */
    public String getMeterNo() {
        return meterNo;
    }

    /**
     * Set InstallmentPlansResult
     *
     * @param meterNo
     */
    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

}
