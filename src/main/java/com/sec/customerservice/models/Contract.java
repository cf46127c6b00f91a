/*
 * Holds one contract as Gson reads it from or writes it to JSON, with each field bound to a
 * capitalised JSON key through @SerializedName. Plain identifier strings sit beside nested objects
 * such as the account, premise, division and device collections. The getters and setters only read
 * or replace the stored reference, with no checks or conversion. Several IDs appear twice, once as
 * a string and once inside a nested object, and nothing here keeps the two in step.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers start from the implicit no-argument one with
 * every field null.
 */
public class Contract {

    /**
     * Nested account object whose contents are independent of contractAccountID below, so a caller
     * that replaces one should decide whether to update the other.
     */
    @SerializedName("ContractAccount")
    @Expose
    private ContractAcct contractAccount;
    /**
     * Stored as a String, so the value is kept exactly as the JSON text gives it, with no numeric
     * parsing.
     */
    @SerializedName("ContractAccountID")
    @Expose
    private String contractAccountID;
    @SerializedName("ContractAllDevices")
    @Expose
    private ContractAllDevices contractAllDevices;
    @SerializedName("ContractConsumptionValues")
    @Expose
    private ContractConsumptionValues contractConsumptionValues;
    /**
     * The contract's own key; like the other IDs, a missing JSON key leaves it null rather than an
     * empty string.
     */
    @SerializedName("ContractID")
    @Expose
    private String contractID;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Devices and ContractAllDevices are separate keys mapped to separate types, and Gson fills
     * each only from its own key, so one can be null while the other is set.
     */
    @SerializedName("Devices")
    @Expose
    private Devices devices;
    @SerializedName("Division")
    @Expose
    private Division division;
    @SerializedName("DivisionID")
    @Expose
    private String divisionID;
    /**
     * Boxed Boolean, so an absent key stays null; unboxing it to boolean through an if test or an
     * assignment then throws NullPointerException.
     */
    @SerializedName("HistoricFlag")
    @Expose
    private Boolean historicFlag;
    @SerializedName("MeterReadingResults")
    @Expose
    private MeterReadingResults meterReadingResults;
    /**
     * Dates stay as raw strings with no parsing or format check here, so callers must parse them
     * and handle null; for example, a contract with no MoveOutDate key yields null from
     * getMoveOutDate.
     */
    @SerializedName("MoveInDate")
    @Expose
    private String moveInDate;
    @SerializedName("MoveOutDate")
    @Expose
    private String moveOutDate;
    @SerializedName("Premise")
    @Expose
    private Premise premise;
    @SerializedName("PremiseID")
    @Expose
    private String premiseID;
    /**
     * Free-form status text; this class enforces no set of allowed values.
     */
    @SerializedName("ProcessingStatus")
    @Expose
    private String processingStatus;
    @SerializedName("ProfileValues")
    @Expose
    private ProfileValues profileValues;
    @SerializedName("ProfileValuesFiles")
    @Expose
    private ProfileValuesFiles profileValuesFiles;
    /**
     * The two active-plan fields are nested objects left null when the JSON lacks their key, so
     * callers test for null before reading them.
     */
    @SerializedName("ActiveBudgetBillingPlan")
    @Expose
    private ActiveBudgetBillingPlan activeBudgetBillingPlan;
    @SerializedName("ActivePaymentPlan")
    @Expose
    private ActivePaymentPlan activePaymentPlan;

    /**
     *
     * @return
     * The contractID
     */
    public String getContractID() {
        // Returns the stored value directly; every getter in this class works the same way and
        // never substitutes a default for null.
        return contractID;
    }

    /**
     *
     * @param contractID
     * The ContractID
     */
    public void setContractID(String contractID) {
        // Setters assign without validation, so a null or empty value is accepted as given.
        this.contractID = contractID;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The contractAccountID
     */
    public String getContractAccountID() {
        return contractAccountID;
    }

    /**
     *
     * @param contractAccountID
     * The ContractAccountID
     */
    public void setContractAccountID(String contractAccountID) {
        this.contractAccountID = contractAccountID;
    }

    /**
     *
     * @return
     * The divisionID
     */
    public String getDivisionID() {
        return divisionID;
    }

    /**
     *
     * @param divisionID
     * The DivisionID
     */
    public void setDivisionID(String divisionID) {
        this.divisionID = divisionID;
    }

    /**
     *
     * @return
     * The premiseID
     */
    public String getPremiseID() {
        return premiseID;
    }

    /**
     *
     * @param premiseID
     * The PremiseID
     */
    public void setPremiseID(String premiseID) {
        this.premiseID = premiseID;
    }

    /**
     *
     * @return
     * The moveInDate
     */
    public String getMoveInDate() {
        // Returns the text exactly as received, such as whatever string followed MoveInDate in the
        // JSON, with no conversion to a date type.
        return moveInDate;
    }

    /**
     *
     * @param moveInDate
     * The MoveInDate
     */
    public void setMoveInDate(String moveInDate) {
        this.moveInDate = moveInDate;
    }

    /**
     *
     * @return
     * The moveOutDate
     */
    public String getMoveOutDate() {
        return moveOutDate;
    }

    /**
     *
     * @param moveOutDate
     * The MoveOutDate
     */
    public void setMoveOutDate(String moveOutDate) {
        this.moveOutDate = moveOutDate;
    }

    /**
     *
     * @return
     * The processingStatus
     */
    public String getProcessingStatus() {
        return processingStatus;
    }

    /**
     *
     * @param processingStatus
     * The ProcessingStatus
     */
    public void setProcessingStatus(String processingStatus) {
        this.processingStatus = processingStatus;
    }

    /**
     *
     * @return
     * The historicFlag
     */
    public Boolean getHistoricFlag() {
        // May return null; callers that need a plain boolean can compare with Boolean.TRUE, which
        // treats null as false.
        return historicFlag;
    }

    /**
     *
     * @param historicFlag
     * The HistoricFlag
     */
    public void setHistoricFlag(Boolean historicFlag) {
        // Passing null returns the flag to the unset state rather than meaning false.
        this.historicFlag = historicFlag;
    }

    /**
     *
     * @return
     * The activePaymentPlan
     */
    public ActivePaymentPlan getActivePaymentPlan() {
        // Returns the same object held in the field, so changes made through it are visible from
        // this Contract without calling the setter.
        return activePaymentPlan;
    }

    /**
     *
     * @param activePaymentPlan
     * The ActivePaymentPlan
     */
    public void setActivePaymentPlan(ActivePaymentPlan activePaymentPlan) {
        this.activePaymentPlan = activePaymentPlan;
    }

    /**
     *
     * @return
     * The contractConsumptionValues
     */
    public ContractConsumptionValues getContractConsumptionValues() {
        return contractConsumptionValues;
    }

    /**
     *
     * @param contractConsumptionValues
     * The ContractConsumptionValues
     */
    public void setContractConsumptionValues(ContractConsumptionValues contractConsumptionValues) {
        this.contractConsumptionValues = contractConsumptionValues;
    }

    /**
     *
     * @return
     * The profileValuesFiles
     */
    public ProfileValuesFiles getProfileValuesFiles() {
        return profileValuesFiles;
    }

    /**
     *
     * @param profileValuesFiles
     * The ProfileValuesFiles
     */
    public void setProfileValuesFiles(ProfileValuesFiles profileValuesFiles) {
        this.profileValuesFiles = profileValuesFiles;
    }

    /**
     *
     * @return
     * The premise
     */
    public Premise getPremise() {
        // The premise object is not checked against premiseID, so either can be set without the
        // other.
        return premise;
    }

    /**
     *
     * @param premise
     * The Premise
     */
    public void setPremise(Premise premise) {
        this.premise = premise;
    }

    /**
     *
     * @return
     * The meterReadingResults
     */
    public MeterReadingResults getMeterReadingResults() {
        return meterReadingResults;
    }

    /**
     *
     * @param meterReadingResults
     * The MeterReadingResults
     */
    public void setMeterReadingResults(MeterReadingResults meterReadingResults) {
        this.meterReadingResults = meterReadingResults;
    }

    /**
     *
     * @return
     * The devices
     */
    public Devices getDevices() {
        // Only the Devices key feeds this getter; getContractAllDevices reads the other one.
        return devices;
    }

    /**
     *
     * @param devices
     * The Devices
     */
    public void setDevices(Devices devices) {
        this.devices = devices;
    }

    /**
     *
     * @return
     * The activeBudgetBillingPlan
     */
    public ActiveBudgetBillingPlan getActiveBudgetBillingPlan() {
        return activeBudgetBillingPlan;
    }

    /**
     *
     * @param activeBudgetBillingPlan
     * The ActiveBudgetBillingPlan
     */
    public void setActiveBudgetBillingPlan(ActiveBudgetBillingPlan activeBudgetBillingPlan) {
        this.activeBudgetBillingPlan = activeBudgetBillingPlan;
    }

    /**
     *
     * @return
     * The contractAllDevices
     */
    public ContractAllDevices getContractAllDevices() {
        return contractAllDevices;
    }

    /**
     *
     * @param contractAllDevices
     * The ContractAllDevices
     */
    public void setContractAllDevices(ContractAllDevices contractAllDevices) {
        this.contractAllDevices = contractAllDevices;
    }

    /**
     *
     * @return
     * The profileValues
     */
    public ProfileValues getProfileValues() {
        return profileValues;
    }

    /**
     *
     * @param profileValues
     * The ProfileValues
     */
    public void setProfileValues(ProfileValues profileValues) {
        this.profileValues = profileValues;
    }

    /**
     *
     * @return
     * The division
     */
    public Division getDivision() {
        return division;
    }

    /**
     *
     * @param division
     * The Division
     */
    public void setDivision(Division division) {
        this.division = division;
    }

    /**
     *
     * @return
     * The contractAccount
     */
    public ContractAcct getContractAccount() {
        return contractAccount;
    }

    /**
     *
     * @param contractAccount
     * The ContractAccount
     */
    public void setContractAccount(ContractAcct contractAccount) {
        // Replaces the reference outright, dropping the previous account object from this Contract
        // and leaving contractAccountID unchanged.
        this.contractAccount = contractAccount;
    }
}
