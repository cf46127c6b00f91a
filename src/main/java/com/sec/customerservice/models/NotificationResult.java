/*
 * Holds one record of account, meter and reading data that Gson fills from a JSON object, binding
 * each private field to a capitalised key through @SerializedName, and that can also pass through
 * Java serialization. The fields are reached only through plain getters and setters, and no method
 * validates, converts or derives anything, so whatever Gson or a caller stores comes back
 * unchanged. A key missing from the JSON leaves its field null, the boxed Boolean flags included.
 * Fields typed Object take whatever JSON value arrives. Notifications carries a list of these
 * records.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable is implemented without a declared serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping a field changes it, and copies serialized before the
 * change then fail to read back with InvalidClassException.
 */
public class NotificationResult implements Serializable {

    @SerializedName("AcceptMR")
    @Expose
    private String acceptMR;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Gson matches the key string character for character, so it must stay exactly as written here
     * even if the Java field is renamed; the getter and setter names take no part in the binding.
     */
    @SerializedName("EquipemntNo")
    @Expose
    private String equipemntNo;
    @SerializedName("ProposedMR")
    @Expose
    private String proposedMR;
    /**
     * Typed Object, so Gson stores whatever JSON value is present: a quoted value becomes a
     * String, a bare number a Double (5 becomes 5.0 and prints as "5.0"), a nested object a map,
     * and null stays null; check the runtime type before casting.
     */
    @SerializedName("ProposedMRDate")
    @Expose
    private Object proposedMRDate;
    @SerializedName("BreakerCapacity")
    @Expose
    private String breakerCapacity;
    /**
     * Matching is case-sensitive, so this field is filled only from the key NextMrDate exactly,
     * and a payload that spells the key any other way leaves it null.
     */
    @SerializedName("NextMrDate")
    @Expose
    private Object nextMrDate;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("PartnerType")
    @Expose
    private String partnerType;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;
    @SerializedName("Contract")
    @Expose
    private String contract;
    @SerializedName("Installation")
    @Expose
    private String installation;
    @SerializedName("SubInstallation")
    @Expose
    private String subInstallation;
    @SerializedName("Device")
    @Expose
    private String device;
    /**
     * LastMRDate, LastUnbilledDate, PreviousMRDate and ExpectedMRDate are also Object-typed and
     * need the same runtime-type check; MoveOutDate is the only date field typed String.
     */
    @SerializedName("LastMRDate")
    @Expose
    private Object lastMRDate;
    @SerializedName("LastMR")
    @Expose
    private String lastMR;
    @SerializedName("LastUnbilledDate")
    @Expose
    private Object lastUnbilledDate;
    @SerializedName("LasUnbilledMR")
    @Expose
    private String lasUnbilledMR;
    @SerializedName("RateCategoryDesc")
    @Expose
    private String rateCategoryDesc;
    @SerializedName("InstallationType")
    @Expose
    private String installationType;
    @SerializedName("MeterCode")
    @Expose
    private String meterCode;
    /**
     * Held as text, while PrvMRImplausible further down is a Boolean, so the two need different
     * handling: a string comparison here, and a null-checked unbox there.
     */
    @SerializedName("MRImplausible")
    @Expose
    private String mRImplausible;
    @SerializedName("DigitalMeter")
    @Expose
    private String digitalMeter;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    @SerializedName("Register")
    @Expose
    private String register;
    @SerializedName("PreviousMR")
    @Expose
    private String previousMR;
    @SerializedName("PreviousMRDate")
    @Expose
    private Object previousMRDate;
    @SerializedName("Premise")
    @Expose
    private String premise;
    @SerializedName("ServiceNotification")
    @Expose
    private String serviceNotification;
    @SerializedName("LoginPartner")
    @Expose
    private String loginPartner;
    /**
     * Kept as a String exactly as sent; Gson does not reject non-numeric text here, so any
     * arithmetic requires the caller to parse it and to handle a failed parse.
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    @SerializedName("InstallationDesc")
    @Expose
    private String installationDesc;
    @SerializedName("ExpectedMRDate")
    @Expose
    private Object expectedMRDate;

    @SerializedName("ExpectedMR")
    @Expose
    private String expectedMR;


    @SerializedName("IndSector")
    @Expose
    private String indSector;

    @SerializedName("MRFlag")
    @Expose
    private String mRFlag;

    @SerializedName("MRType")
    @Expose
    private String mRType;


    /**
     * Getters return the stored reference itself and setters overwrite it without checks, so
     * passing null clears a value, and by default Gson then leaves that key out when writing
     * unless serializeNulls is enabled.
     */
    public String getExpectedMR() {
        return expectedMR;
    }

    public void setExpectedMR(String expectedMR) {
        this.expectedMR = expectedMR;
    }

    public Object getExpectedMRDate() {
        return expectedMRDate;
    }

    public void setExpectedMRDate(Object expectedMRDate) {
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
     * Accessor names use an upper-case MR prefix while the field is mRFlag; Gson binds through the
     * field and its key, so renaming accessors does not change the JSON.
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

    /**
     * Returns a boxed Boolean that is null when NoCalendarFlag was absent, so using it directly as
     * an if condition throws NullPointerException; Boolean.TRUE.equals(...) treats null as false
     * instead.
     */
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

    /**
     * Reads a field declared further down the class; Java resolves fields regardless of position,
     * and Gson's reading of keys does not depend on declaration order either.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Object getPreviousMRDate() {
        return previousMRDate;
    }

    public void setPreviousMRDate(Object previousMRDate) {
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

    @SerializedName("FileName")
    @Expose
     private String fileName;
     @Expose
     @SerializedName("ProposedMRFlag")
     private Boolean proposedMRFlag;
     @SerializedName("MRConvertedValue")
     @Expose
     private String mRConvertedValue;
     @SerializedName("NextMRFlag")
     @Expose
     private Boolean nextMRFlag;

     @SerializedName("ValueStateMessage")
     @Expose
     private String valueStateMessage;

     /**
      * Selected is bound like every other field, so a value stored through setSelected is written
      * out whenever Gson serializes this object.
      */
     @SerializedName("Selected")
     @Expose
     private Boolean selected;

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

    @SerializedName("MRCustomerValue")
    @Expose
    private String mRCustomerValue;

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

    public Object getNextMrDate() {
        return nextMrDate;
    }

    public void setNextMrDate(Object nextMrDate) {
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

    public Object getLastMRDate() {
        return lastMRDate;
    }

    public void setLastMRDate(Object lastMRDate) {
        this.lastMRDate = lastMRDate;
    }

    public String getLastMR() {
        return lastMR;
    }

    public void setLastMR(String lastMR) {
        this.lastMR = lastMR;
    }

    public Object getLastUnbilledDate() {
        return lastUnbilledDate;
    }

    public void setLastUnbilledDate(Object lastUnbilledDate) {
        this.lastUnbilledDate = lastUnbilledDate;
    }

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

    public Object getProposedMRDate() {
        return proposedMRDate;
    }

    public void setProposedMRDate(Object proposedMRDate) {
        this.proposedMRDate = proposedMRDate;
    }


    /**
     * MRCustomer and MRCustomerValue are independent keys with separate fields, so setting one
     * leaves the other untouched.
     */
    @SerializedName("MRCustomer")
    @Expose
    private String mRCustomer;
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;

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

    @SerializedName("ImplausibleTask")
    @Expose
    private String implausibleTask;

    @SerializedName("MoveOutDate")
    @Expose
    private String moveOutDate;

    @SerializedName("MoveType")
    @Expose
    private String moveType;
    @SerializedName("ParkedDocu")
    @Expose
    private String parkedDocu;


    @SerializedName("RateCategory")
    @Expose
    private String rateCategory;
    /**
     * Boolean flags such as MultiRegisterFlag, NoOffCycle and PrvMRImplausible expect JSON true or
     * false; a quoted "true" is also read as true and any other quoted text as false, while a JSON
     * number makes Gson throw JsonSyntaxException for the whole parse.
     */
    @SerializedName("MultiRegisterFlag")
    @Expose
    private Boolean multiRegisterFlag;

    public Boolean getMultiRegisterFlag() {
        return multiRegisterFlag;
    }

    public void setMultiRegisterFlag(Boolean multiRegisterFlag) {
        this.multiRegisterFlag = multiRegisterFlag;
    }

    /**
     * Unlike the Boolean flags next to it, AccelerateFlag is text and is compared as a string;
     * ParkedDocuments declares a field with the same key and type.
     */
    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;

    @SerializedName("NoOffCycle")
    @Expose
    private Boolean noOffCycle;

    @SerializedName("PrvMRImplausible")
    @Expose
    private Boolean prvMRImplausible;

    public String getAccelerateFlag() {
        return accelerateFlag;
    }

    public void setAccelerateFlag(String accelerateFlag) {
        this.accelerateFlag = accelerateFlag;
    }

    public Boolean getNoOffCycle() {
        return noOffCycle;
    }

    public void setNoOffCycle(Boolean noOffCycle) {
        this.noOffCycle = noOffCycle;
    }

    public Boolean getPrvMRImplausible() {
        return prvMRImplausible;
    }

    public void setPrvMRImplausible(Boolean prvMRImplausible) {
        this.prvMRImplausible = prvMRImplausible;
    }

    public String getValueState() {
        return valueState;
    }

    public void setValueState(String valueState) {
        this.valueState = valueState;
    }

    @SerializedName("ValueState")
    @Expose
    private String valueState;
    /**
     * Read and written by getNoCalendarFlag and setNoCalendarFlag near the top of the class; the
     * field's position has no effect on that access.
     */
    @SerializedName("NoCalendarFlag")
    @Expose
    private Boolean noCalendarFlag;

}
