/*
 * Holds one row of a JSON payload in mutable fields that Gson fills by reflection, with each field
 * bound to a capitalized key through @SerializedName. Most values are kept as raw text, including
 * dates, readings and amounts, and only a few flags are typed Boolean. COOSetResponse and
 * COOwnerShip each carry a list of these rows under "results", and COOSetRespAdapter wraps
 * COOSetResponse under "d". Nothing here validates or converts anything: getters return exactly
 * what was parsed or last set, and a field whose key is absent stays null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson builds rows through the implicit no-arg constructor.
 * There is no equals or hashCode either, so two rows holding identical values are still unequal,
 * and putting them in a set does not remove duplicates.
 */
public class COOSet {

    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;
    /**
     * Typed String while proposedMRFlag and nextMRFlag are Boolean, so callers must compare this
     * field's text instead of testing a boolean.
     */
    @SerializedName("AcceptMR")
    @Expose
    private String acceptMR;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Numeric-looking values are kept as text, so "63" stays "63" and any arithmetic needs the
     * caller to parse it first.
     */
    @SerializedName("BreakerCapacity")
    @Expose
    private String breakerCapacity;
    @SerializedName("Contract")
    @Expose
    private String contract;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("Device")
    @Expose
    private String device;
    @SerializedName("DigitalMeter")
    @Expose
    private String digitalMeter;
    @SerializedName("EquipemntNo")
    @Expose
    private String equipemntNo;
    @SerializedName("FileName")
    @Expose
    private String fileName;
    @SerializedName("ImplausibleTask")
    @Expose
    private String implausibleTask;
    @SerializedName("Installation")
    @Expose
    private String installation;
    @SerializedName("InstallationDesc")
    @Expose
    private String installationDesc;
    @SerializedName("InstallationType")
    @Expose
    private String installationType;
    /**
     * The getter and setter reuse this spelling, as getLasUnbilledMR and setLasUnbilledMR, so
     * renaming the field does not rename the accessors.
     */
    @SerializedName("LasUnbilledMR")
    @Expose
    private String lasUnbilledMR;
    @SerializedName("LastMR")
    @Expose
    private String lastMR;
    /**
     * Dates are stored as received with no format enforced. Comparing two of them as strings
     * orders them by characters, not by calendar, unless the payload format happens to sort that
     * way.
     */
    @SerializedName("LastMRDate")
    @Expose
    private String lastMRDate;
    @SerializedName("LastUnbilledDate")
    @Expose
    private String lastUnbilledDate;
    @SerializedName("LoginPartner")
    @Expose
    private String loginPartner;
    /**
     * The field starts with a lowercase m followed by R, and its accessors are getMRConvertedValue
     * and setMRConvertedValue. Gson reads the field and its annotation, not the accessors, so the
     * accessor names have no effect on parsing.
     */
    @SerializedName("MRConvertedValue")
    @Expose
    private String mRConvertedValue;
    @SerializedName("MRCustomer")
    @Expose
    private String mRCustomer;
    @SerializedName("MRCustomerValue")
    @Expose
    private String mRCustomerValue;
    @SerializedName("MRFlag")
    @Expose
    private String mRFlag;
    @SerializedName("MRImplausible")
    @Expose
    private String mRImplausible;
    @SerializedName("MRType")
    @Expose
    private String mRType;
    @SerializedName("MeterCode")
    @Expose
    private String meterCode;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    @SerializedName("MoveOutDate")
    @Expose
    private String moveOutDate;
    @SerializedName("MoveType")
    @Expose
    private String moveType;
    /**
     * Boolean wrapper, so an absent or null key leaves it null, and unboxing it in a condition
     * such as if (row.getMultiRegisterFlag()) then throws a NullPointerException. Gson also
     * accepts a quoted value here and runs it through Boolean.parseBoolean, so "TRUE" becomes true
     * and "X" becomes false.
     */
    @SerializedName("MultiRegisterFlag")
    @Expose
    private Boolean multiRegisterFlag;
    @SerializedName("NextMRFlag")
    @Expose
    private Boolean nextMRFlag;
    /**
     * JSON keys are case-sensitive: this key uses "Mr" while the neighbouring flag uses "MR", and
     * swapping the case in either annotation would leave that field null.
     */
    @SerializedName("NextMrDate")
    @Expose
    private String nextMrDate;
    @SerializedName("NoCalendarFlag")
    @Expose
    private Boolean noCalendarFlag;
    @SerializedName("ParkedDocu")
    @Expose
    private String parkedDocu;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("PartnerType")
    @Expose
    private String partnerType;
    @SerializedName("Premise")
    @Expose
    private String premise;
    @SerializedName("ProposedMR")
    @Expose
    private String proposedMR;
    @SerializedName("ProposedMRDate")
    @Expose
    private String proposedMRDate;
    @SerializedName("ProposedMRFlag")
    @Expose
    private Boolean proposedMRFlag;
    @SerializedName("RateCategory")
    @Expose
    private String rateCategory;
    @SerializedName("RateCategoryDesc")
    @Expose
    private String rateCategoryDesc;
    @SerializedName("Register")
    @Expose
    private String register;
    /**
     * Amounts are kept verbatim as text, so formatting such as "150.00" survives a
     * parse-and-serialize round trip unchanged.
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    /**
     * Nullable like the other Boolean fields. Setting it on a row taken from a results list
     * changes that row in place, because the list holds the row objects themselves.
     */
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("ServiceNotification")
    @Expose
    private String serviceNotification;
    @SerializedName("SubInstallation")
    @Expose
    private String subInstallation;
    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;
    /**
     * Both value-state fields are plain text with no set of allowed values checked here.
     */
    @SerializedName("ValueState")
    @Expose
    private String valueState;
    @SerializedName("ValueStateMessage")
    @Expose
    private String valueStateMessage;
    @SerializedName("BeneficiaryCA")
    @Expose
    private String beneficiaryCA;
    @SerializedName("PreviousMR")
    @Expose
    private String previousMR;
    @SerializedName("SellerCA")
    @Expose
    private String sellerCA;
    @SerializedName("PreviousMRDate")
    @Expose
    private String previousMRDate;
    /**
     * The field name differs from its key: the JSON key "PrevMRImplausible" fills
     * prvMRImplausible. This one is Boolean while mRImplausible is a String, so the two markers
     * need different checks.
     */
    @SerializedName("PrevMRImplausible")
    @Expose
    private Boolean prvMRImplausible;
    @SerializedName("NoCurrentRead")
    @Expose
    private Boolean noCurrentRead;
    @SerializedName("NoOffCycle")
    @Expose
    private Boolean noOffCycle;

    @SerializedName("ExpectedMR")
    @Expose
    private String expectedMR;

    @SerializedName("MRNote")
    @Expose
    private String mRNote;

    @SerializedName("IndSector")
    @Expose
    private String indSector;

    /**
     * Returns null when the key was missing from the parsed JSON.
     */
    public Boolean getPrvMRImplausible() {
        return prvMRImplausible;
    }

    /**
     * Accepts null and any value without checks. When serializing, Gson drops null fields from the
     * output unless serializeNulls is enabled.
     */
    public void setPrvMRImplausible(Boolean prvMRImplausible) {
        this.prvMRImplausible = prvMRImplausible;
    }


    public String getBeneficiaryCA() {
        return beneficiaryCA;
    }

    public void setBeneficiaryCA(String beneficiaryCA) {
        this.beneficiaryCA = beneficiaryCA;

    }

    public String getAccelerateFlag() {
        return accelerateFlag;
    }

    public void setAccelerateFlag(String accelerateFlag) {
        this.accelerateFlag = accelerateFlag;
    }

    public String getSellerCA() {
        return sellerCA;
    }

    public void setSellerCA(String sellerCA) {
        this.sellerCA = sellerCA;
    }

    public String getMRNote() {
        return mRNote;
    }

    public void setMRNote(String mRNote) {
        this.mRNote = mRNote;
    }

    public String getIndSector() {
        return indSector;
    }

    public void setIndSector(String indSector) {
        this.indSector = indSector;
    }

    public String getPreviousMR() {
        return previousMR;
    }

    public void setPreviousMR(String previousMR) {
        this.previousMR = previousMR;
    }


    public Boolean getNoCurrentRead() {
        return noCurrentRead;
    }

    public void setNoCurrentRead(Boolean noCurrentRead) {
        this.noCurrentRead = noCurrentRead;
    }

    public String getPreviousMRDate() {
        return previousMRDate;
    }

    public void setPreviousMRDate(String previousMRDate) {
        this.previousMRDate = previousMRDate;
    }

    public String getAcceptMR() {
        return acceptMR;
    }

    public void setAcceptMR(String acceptMR) {
        this.acceptMR = acceptMR;
    }

    public String getExpectedMR() {
        return expectedMR;
    }

    public void setExpectedMR(String expectedMR) {
        this.expectedMR = expectedMR;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getNoOffCycle() {
        return noOffCycle;
    }

    public void setNoOffCycle(Boolean noOffCycle) {
        this.noOffCycle = noOffCycle;
    }

    public String getBreakerCapacity() {
        return breakerCapacity;
    }

    public void setBreakerCapacity(String breakerCapacity) {
        this.breakerCapacity = breakerCapacity;
    }

    public String getValueState() {
        return valueState;
    }

    public void setValueState(String valueState) {
        this.valueState = valueState;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDigitalMeter() {
        return digitalMeter;
    }

    public void setDigitalMeter(String digitalMeter) {
        this.digitalMeter = digitalMeter;
    }

    public String getEquipemntNo() {
        return equipemntNo;
    }

    public void setEquipemntNo(String equipemntNo) {
        this.equipemntNo = equipemntNo;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImplausibleTask() {
        return implausibleTask;
    }

    public void setImplausibleTask(String implausibleTask) {
        this.implausibleTask = implausibleTask;
    }

    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public String getInstallationDesc() {
        return installationDesc;
    }

    public void setInstallationDesc(String installationDesc) {
        this.installationDesc = installationDesc;
    }

    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    public String getLastMR() {
        return lastMR;
    }

    public void setLastMR(String lastMR) {
        this.lastMR = lastMR;
    }

    public String getLastMRDate() {
        return lastMRDate;
    }

    public void setLastMRDate(String lastMRDate) {
        this.lastMRDate = lastMRDate;
    }

    public Object getLastUnbilledDate() {
        return lastUnbilledDate;
    }

    public void setLastUnbilledDate(String lastUnbilledDate) {
        this.lastUnbilledDate = lastUnbilledDate;
    }

    public String getLasUnbilledMR() {
        return lasUnbilledMR;
    }

    public void setLasUnbilledMR(String lasUnbilledMR) {
        this.lasUnbilledMR = lasUnbilledMR;
    }

    public String getLoginPartner() {
        return loginPartner;
    }

    public void setLoginPartner(String loginPartner) {
        this.loginPartner = loginPartner;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getMoveOutDate() {
        return moveOutDate;
    }

    public void setMoveOutDate(String moveOutDate) {
        this.moveOutDate = moveOutDate;
    }

    public String getMoveType() {
        return moveType;
    }

    public void setMoveType(String moveType) {
        this.moveType = moveType;
    }

    public String getMRConvertedValue() {
        return mRConvertedValue;
    }

    public void setMRConvertedValue(String mRConvertedValue) {
        this.mRConvertedValue = mRConvertedValue;
    }

    public String getMRCustomer() {
        return mRCustomer;
    }

    public void setMRCustomer(String mRCustomer) {
        this.mRCustomer = mRCustomer;
    }

    public String getMRCustomerValue() {
        return mRCustomerValue;
    }

    public void setMRCustomerValue(String mRCustomerValue) {
        this.mRCustomerValue = mRCustomerValue;
    }

    public String getMRFlag() {
        return mRFlag;
    }

    public void setMRFlag(String mRFlag) {
        this.mRFlag = mRFlag;
    }

    public String getMRImplausible() {
        return mRImplausible;
    }

    public void setMRImplausible(String mRImplausible) {
        this.mRImplausible = mRImplausible;
    }

    public String getMRType() {
        return mRType;
    }

    public void setMRType(String mRType) {
        this.mRType = mRType;
    }

    /**
     * May return null. Use Boolean.TRUE.equals(...) to treat a missing value as false without
     * unboxing.
     */
    public Boolean getMultiRegisterFlag() {
        return multiRegisterFlag;
    }

    public void setMultiRegisterFlag(Boolean multiRegisterFlag) {
        this.multiRegisterFlag = multiRegisterFlag;
    }

    public String getNextMrDate() {
        return nextMrDate;
    }

    public void setNextMrDate(String nextMrDate) {
        this.nextMrDate = nextMrDate;
    }

    public Boolean getNextMRFlag() {
        return nextMRFlag;
    }

    public void setNextMRFlag(Boolean nextMRFlag) {
        this.nextMRFlag = nextMRFlag;
    }

    public Boolean getNoCalendarFlag() {
        return noCalendarFlag;
    }

    public void setNoCalendarFlag(Boolean noCalendarFlag) {
        this.noCalendarFlag = noCalendarFlag;
    }

    public String getParkedDocu() {
        return parkedDocu;
    }

    public void setParkedDocu(String parkedDocu) {
        this.parkedDocu = parkedDocu;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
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

    public void setProposedMRDate(String proposedMRDate) {
        this.proposedMRDate = proposedMRDate;
    }

    public Boolean getProposedMRFlag() {
        return proposedMRFlag;
    }

    public void setProposedMRFlag(Boolean proposedMRFlag) {
        this.proposedMRFlag = proposedMRFlag;
    }

    public String getRateCategory() {
        return rateCategory;
    }

    public void setRateCategory(String rateCategory) {
        this.rateCategory = rateCategory;
    }

    public String getRateCategoryDesc() {
        return rateCategoryDesc;
    }

    public void setRateCategoryDesc(String rateCategoryDesc) {
        this.rateCategoryDesc = rateCategoryDesc;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getSDAmount() {
        return sDAmount;
    }

    public void setSDAmount(String sDAmount) {
        this.sDAmount = sDAmount;
    }

    /**
     * Returns the wrapper as stored, null included.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getServiceNotification() {
        return serviceNotification;
    }

    public void setServiceNotification(String serviceNotification) {
        this.serviceNotification = serviceNotification;
    }

    public String getSubInstallation() {
        return subInstallation;
    }

    public void setSubInstallation(String subInstallation) {
        this.subInstallation = subInstallation;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

    public String getValueStateMessage() {
        return valueStateMessage;
    }

    /**
     * Like every setter here, this only overwrites the field. No other field is updated to match.
     */
    public void setValueStateMessage(String valueStateMessage) {
        this.valueStateMessage = valueStateMessage;
    }

}
