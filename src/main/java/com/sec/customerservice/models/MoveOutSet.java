/*
 * Holds one record of the "results" list that MoveOutSetResponse reads, mapping a wide, flat JSON
 * object through Gson into private fields, most of them String and a few Boolean. Gson binds each
 * field by the exact key in its @SerializedName, not by the Java field name or the accessor names,
 * so keys such as "EquipemntNo", "LasUnbilledMR" and "PrevMRImplausible" must stay as written for
 * their values to arrive. Values are kept as given: dates, amounts and readings are text, and
 * nothing here parses or checks them, or links one field to another.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The order of fields and accessors is free: Gson finds fields by reflection, so getters and
 * setters can be reordered or renamed without changing what is read or written.
 */
public class MoveOutSet {

    /**
     * The move-out date arrives as text and getMoveOutDate returns it unchanged; comparing two
     * such strings orders them correctly only if the payload uses a fixed-width,
     * most-significant-first format.
     */
    @SerializedName("MoveOutDate")
    @Expose
    private String moveOutDate;
    /**
     * The Java name puts a lower-case m before the upper-case key letters, so the accessors are
     * getMRCustomer and setMRCustomer while the key stays "MRCustomer".
     */
    @SerializedName("MRCustomer")
    @Expose
    private String mRCustomer;
    @SerializedName("AcceptMR")
    @Expose
    private String acceptMR;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * The key string is compared exactly and case-sensitively against the payload; changing its
     * letters to any other spelling leaves this field null on every read.
     */
    @SerializedName("EquipemntNo")
    @Expose
    private String equipemntNo;
    /**
     * Contract, installation, device and premise values are identifiers held as text, so any
     * leading zeros in the payload are kept, which would be lost if they were read into a numeric
     * type.
     */
    @SerializedName("Contract")
    @Expose
    private String contract;
    @SerializedName("Installation")
    @Expose
    private String installation;
    @SerializedName("Device")
    @Expose
    private String device;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    /**
     * The amount is a String, so arithmetic needs a parse first; new BigDecimal throws
     * NullPointerException on null and NumberFormatException on text that is not a number.
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;
    @SerializedName("IndSector")
    @Expose
    private String indSector;
    @SerializedName("BreakerCapacity")
    @Expose
    private String breakerCapacity;
    @SerializedName("PartnerType")
    @Expose
    private String partnerType;
    @SerializedName("RateCategory")
    @Expose
    private String rateCategory;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("Premise")
    @Expose
    private String premise;
    @SerializedName("MoveType")
    @Expose
    private String moveType;
    @SerializedName("ParkedDocu")
    @Expose
    private String parkedDocu;
    @SerializedName("DigitalMeter")
    @Expose
    private String digitalMeter;
    /**
     * Readings and their dates are separate strings with no link kept between them here, so
     * updating one through its setter leaves the other as it was.
     */
    @SerializedName("LastMR")
    @Expose
    private String lastMR;
    @SerializedName("LastMRDate")
    @Expose
    private String lastMRDate;
    @SerializedName("MeterCode")
    @Expose
    private String meterCode;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    /**
     * Key and Java name both read "LasUnbilled", while the paired date below reads
     * "LastUnbilledDate"; each key must match the payload's spelling exactly for its field to be
     * filled.
     */
    @SerializedName("LasUnbilledMR")
    @Expose
    private String lasUnbilledMR;
    @SerializedName("LastUnbilledDate")
    @Expose
    private String lastUnbilledDate;
    @SerializedName("Register")
    @Expose
    private String register;
    @SerializedName("NextMrDate")
    @Expose
    private String nextMrDate;
    @SerializedName("SubInstallation")
    @Expose
    private String subInstallation;
    @SerializedName("ServiceNotification")
    @Expose
    private String serviceNotification;
    @SerializedName("InstallationDesc")
    @Expose
    private String installationDesc;
    @SerializedName("ProposedMR")
    @Expose
    private String proposedMR;
    /**
     * A Boolean wrapper has three states: true, false, and null when the key is absent or JSON
     * null; unboxing the null case in an if throws NullPointerException.
     */
    @SerializedName("ProposedMRFlag")
    @Expose
    private Boolean proposedMRFlag;
    @SerializedName("PreviousMR")
    @Expose
    private String previousMR;
    @SerializedName("PreviousMRDate")
    @Expose
    private String previousMRDate;
    @SerializedName("MRConvertedValue")
    @Expose
    private String mRConvertedValue;
    @SerializedName("ProposedMRDate")
    @Expose
    private String proposedMRDate;
    @SerializedName("InstallationType")
    @Expose
    private String installationType;
    /**
     * Unlike PrevMRImplausible further down, this flag is kept as a String, so tests on it compare
     * text rather than read a boolean.
     */
    @SerializedName("MRImplausible")
    @Expose
    private String mRImplausible;
    /**
     * Boolean like the flags further down; see proposedMRFlag for the null case.
     */
    @SerializedName("NextMRFlag")
    @Expose
    private Boolean nextMRFlag;
    @SerializedName("MRCustomerValue")
    @Expose
    private String mRCustomerValue;


    /**
     * The expected reading, its date and the flags below are independent fields; Gson fills
     * whichever keys the payload carries and leaves the rest null.
     */
    @SerializedName("ExpectedMR")
    @Expose
    private String expectedMR;
    @SerializedName("ExpectedMRDate")
    @Expose
    private String expectedMRDate;
    /**
     * A text flag, like MRFlag and MRType below, so its values are compared as strings; only the
     * Boolean-typed flags hold true or false.
     */
    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;
    @SerializedName("NoOffCycle")
    @Expose
    private Boolean noOffCycle;
    @SerializedName("LoginPartner")
    @Expose
    private String loginPartner;
    @SerializedName("MRFlag")
    @Expose
    private String mRFlag;
    @SerializedName("MRType")
    @Expose
    private String mRType;
    @SerializedName("PrevMRImplausible")
    @Expose
    private Boolean prvMRImplausible;
    @SerializedName("MultiRegisterFlag")
    @Expose
    private Boolean multiRegisterFlag;
    @SerializedName("NoCalendarFlag")
    @Expose
    private Boolean noCalendarFlag;

    /**
     * A file name travels as plain text on the same record; nothing here reads, opens or checks a
     * file.
     */
    @SerializedName("FileName")
    @Expose
    private String fileName;

    @SerializedName("ImplausibleTask")
    @Expose
    private String implausibleTask;

    /**
     * ValueState and ValueStateMessage are a separate text pair; setting one through its setter
     * does not touch the other.
     */
    @SerializedName("ValueState")
    @Expose
    private String valueState;

    @SerializedName("ValueStateMessage")
    @Expose
    private String valueStateMessage;

    /**
     * Also a Boolean wrapper, so a record built with the no-argument constructor holds null, not
     * false, until setSelected runs or the key is read.
     */
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    /**
     * Kept as text like the other identifiers; when such an object is written back by a default
     * Gson instance, null fields such as this one are left out of the JSON.
     */
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;

    /**
     * The accessors follow no field order, so finding one means searching by name, and a newly
     * added field needs its own getter and setter because none are generated.
     */
    public String getValueState() {
        return valueState;
    }

    public void setValueState(String valueState) {
        this.valueState = valueState;
    }

    /**
     * Returns the value stored under "PrevMRImplausible", or null when that key was missing.
     */
    public Boolean getPrvMRImplausible() {
        return prvMRImplausible;
    }

    public void setPrvMRImplausible(Boolean prvMRImplausible) {
        this.prvMRImplausible = prvMRImplausible;
    }

    public Boolean getNoOffCycle() {
        return noOffCycle;
    }

    public void setNoOffCycle(Boolean noOffCycle) {
        this.noOffCycle = noOffCycle;
    }

    public String getAccelerateFlag() {
        return accelerateFlag;
    }

    public void setAccelerateFlag(String accelerateFlag) {
        this.accelerateFlag = accelerateFlag;
    }

    public String getExpectedMR() {
        return expectedMR;
    }

    public void setExpectedMR(String expectedMR) {
        this.expectedMR = expectedMR;
    }

    public String getExpectedMRDate() {
        return expectedMRDate;
    }

    public void setExpectedMRDate(String expectedMRDate) {
        this.expectedMRDate = expectedMRDate;
    }

    public String getIndSector() {
        return indSector;
    }

    public void setIndSector(String indSector) {
        this.indSector = indSector;
    }

    public String getLoginPartner() {
        return loginPartner;
    }

    public void setLoginPartner(String loginPartner) {
        this.loginPartner = loginPartner;
    }

    /**
     * Returns the text from "MRFlag", or null when it is absent; compare it with equals, not ==,
     * since the string comes from parsed JSON.
     */
    public String getMRFlag() {
        return mRFlag;
    }

    public void setMRFlag(String mRFlag) {
        this.mRFlag = mRFlag;
    }

    public String getMRType() {
        return mRType;
    }

    public void setMRType(String mRType) {
        this.mRType = mRType;
    }

    public Boolean getNoCalendarFlag() {
        return noCalendarFlag;
    }

    public void setNoCalendarFlag(Boolean noCalendarFlag) {
        this.noCalendarFlag = noCalendarFlag;
    }

    public String getPreviousMR() {
        return previousMR;
    }

    public void setPreviousMR(String previousMR) {
        this.previousMR = previousMR;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPreviousMRDate() {
        return previousMRDate;
    }

    public void setPreviousMRDate(String previousMRDate) {
        this.previousMRDate = previousMRDate;
    }

    public Boolean getProposedMRFlag() {
        return proposedMRFlag;
    }

    public void setProposedMRFlag(Boolean proposedMRFlag) {
        this.proposedMRFlag = proposedMRFlag;
    }

    public String getMRConvertedValue() {
        return mRConvertedValue;
    }

    public void setMRConvertedValue(String mRConvertedValue) {
        this.mRConvertedValue = mRConvertedValue;
    }

    public Boolean getNextMRFlag() {
        return nextMRFlag;
    }

    public void setNextMRFlag(Boolean nextMRFlag) {
        this.nextMRFlag = nextMRFlag;
    }

    public String getValueStateMessage() {
        return valueStateMessage;
    }

    public void setValueStateMessage(String valueStateMessage) {
        this.valueStateMessage = valueStateMessage;
    }

    public Boolean getMultiRegisterFlag() {
        return multiRegisterFlag;
    }

    public void setMultiRegisterFlag(Boolean multiRegisterFlag) {
        this.multiRegisterFlag = multiRegisterFlag;
    }

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

    public String getImplausibleTask() {
        return implausibleTask;
    }

    public void setImplausibleTask(String implausibleTask) {
        this.implausibleTask = implausibleTask;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getMRImplausible() {
        return mRImplausible;
    }

    public void setMRImplausible(String mRImplausible) {
        this.mRImplausible = mRImplausible;
    }

    public String getDigitalMeter() {
        return digitalMeter;
    }

    public void setDigitalMeter(String digitalMeter) {
        this.digitalMeter = digitalMeter;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getMRCustomerValue() {
        return mRCustomerValue;
    }

    public void setMRCustomerValue(String mRCustomerValue) {
        this.mRCustomerValue = mRCustomerValue;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getMoveOutDate() {
        return moveOutDate;
    }

    public void setMoveOutDate(String moveOutDate) {
        this.moveOutDate = moveOutDate;
    }

    /**
     * Returns the amount as the payload's text; see the field for parsing it into a number.
     */
    public String getSDAmount() {
        return sDAmount;
    }

    public void setSDAmount(String sDAmount) {
        this.sDAmount = sDAmount;
    }

    public String getInstallationDesc() {
        return installationDesc;
    }

    public void setInstallationDesc(String installationDesc) {
        this.installationDesc = installationDesc;
    }

    public String getParkedDocu() {
        return parkedDocu;
    }

    public void setParkedDocu(String parkedDocu) {
        this.parkedDocu = parkedDocu;
    }

    public String getRateCategory() {
        return rateCategory;
    }

    public void setRateCategory(String rateCategory) {
        this.rateCategory = rateCategory;
    }

    public String getMoveType() {
        return moveType;
    }

    public void setMoveType(String moveType) {
        this.moveType = moveType;
    }

    /**
     * Reads rateCategoryDesc, which is declared further down; Java resolves fields anywhere in the
     * class body, so this getter compiles whatever the order.
     */
    public String getRateCategoryDesc() {
        return rateCategoryDesc;
    }

    public void setRateCategoryDesc(String rateCategoryDesc) {
        this.rateCategoryDesc = rateCategoryDesc;
    }

    public String getBreakerCapacity() {
        return breakerCapacity;
    }

    public void setBreakerCapacity(String breakerCapacity) {
        this.breakerCapacity = breakerCapacity;
    }

    /**
     * Declared after the accessors rather than with the other fields; position makes no difference
     * to Gson, which maps "RateCategoryDesc" here by its annotation.
     */
    @SerializedName("RateCategoryDesc")
    @Expose
    private String rateCategoryDesc;

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public String getServiceNotification() {
        return serviceNotification;
    }

    public void setServiceNotification(String serviceNotification) {
        this.serviceNotification = serviceNotification;
    }

    public String getNextMrDate() {
        return nextMrDate;
    }

    public void setNextMrDate(String nextMrDate) {
        this.nextMrDate = nextMrDate;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public String getSubInstallation() {
        return subInstallation;
    }

    public void setSubInstallation(String subInstallation) {
        this.subInstallation = subInstallation;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getLastMRDate() {
        return lastMRDate;
    }

    public void setLastMRDate(String lastMRDate) {
        this.lastMRDate = lastMRDate;
    }

    public String getLastMR() {
        return lastMR;
    }

    public void setLastMR(String lastMR) {
        this.lastMR = lastMR;
    }

    public String getLastUnbilledDate() {
        return lastUnbilledDate;
    }

    public void setLastUnbilledDate(String lastUnbilledDate) {
        this.lastUnbilledDate = lastUnbilledDate;
    }

    /**
     * Returns the value for the key "LasUnbilledMR"; its date is read through getLastUnbilledDate.
     */
    public String getLasUnbilledMR() {
        return lasUnbilledMR;
    }

    public void setLasUnbilledMR(String lasUnbilledMR) {
        this.lasUnbilledMR = lasUnbilledMR;
    }

    public String getMRCustomer() {
        return mRCustomer;
    }

    public void setMRCustomer(String mRCustomer) {
        this.mRCustomer = mRCustomer;
    }

    public String getAcceptMR() {
        return acceptMR;
    }

    public void setAcceptMR(String acceptMR) {
        this.acceptMR = acceptMR;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The accessor names keep the same spelling as the key "EquipemntNo"; renaming them would not
     * change the JSON mapping, which depends only on the annotation.
     */
    public String getEquipemntNo() {
        return equipemntNo;
    }

    public void setEquipemntNo(String equipemntNo) {
        this.equipemntNo = equipemntNo;
    }

    public String getProposedMR() {
        return proposedMR;
    }

    public void setProposedMR(String proposedMR) {
        this.proposedMR = proposedMR;
    }

    public String getProposedMRDate() {
        return proposedMRDate;
    }

    /**
     * Sets the proposed date only; proposedMR and proposedMRFlag are set separately, with no check
     * that the three agree.
     */
    public void setProposedMRDate(String proposedMRDate) {
        this.proposedMRDate = proposedMRDate;
    }

}
