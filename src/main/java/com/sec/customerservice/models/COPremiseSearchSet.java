/*
 * Holds one record of a premise search reply as Gson reads it from JSON. Each private field is
 * filled from the JSON key named in its @SerializedName. The getters and setters only read and
 * write those fields, with no checks, defaults or links between them. Records are reached through
 * the results list of COPremiseSearchSetResp, which itself sits under the d key of
 * COPremiseSearchSetRespAdapter. No field has an initializer, so any field whose key is missing
 * from the JSON stays null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so a fresh object starts
 * with every field null until parsing or a setter fills it.
 */
public class COPremiseSearchSet {
    @SerializedName("CityCode")
    @Expose
    private String cityCode;
    /**
     * The field keeps a lower-case m while its accessors use MIMOCheck; only the key MIMOCheck in
     * the annotation decides parsing.
     */
    @SerializedName("MIMOCheck")
    @Expose
    private String mIMOCheck;
    /**
     * Boxed Boolean, so an absent or null key leaves it null, and unboxing it directly in a
     * condition throws NullPointerException; Boolean.TRUE.equals avoids that. Gson's Boolean
     * adapter also accepts a JSON string and parses it with Boolean.parseBoolean, so "TRUE" gives
     * true and any other text gives false.
     */
    @SerializedName("PremiseAllowed")
    @Expose
    private Boolean premiseAllowed;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("RegionId")
    @Expose
    private String regionId;
    @SerializedName("RegionName")
    @Expose
    private String regionName;
    @SerializedName("PartnerName")
    @Expose
    private String partnerName;
    /**
     * Boxed like PremiseAllowed. Gson omits null fields when writing JSON unless serializeNulls is
     * set, so an unset value disappears from the output rather than being sent as false.
     */
    @SerializedName("CollCustomer")
    @Expose
    private Boolean collCustomer;
    /**
     * Kept as String. Gson's String adapter also accepts a JSON number and stores its literal
     * text, so 12.50 arrives as "12.50" and is not rounded. Callers who need arithmetic must parse
     * it, and parsing throws on empty text or null.
     */
    @SerializedName("OpenBalance")
    @Expose
    private String openBalance;
    @SerializedName("DeclareFlag")
    @Expose
    private Boolean declareFlag;
    @SerializedName("OrgFlag")
    @Expose
    private Boolean orgFlag;
    /**
     * Declared String even though its neighbours with Flag in the key are Boolean. A JSON true
     * arrives as the text "true", so checks must compare strings, not booleans.
     */
    @SerializedName("OwnerFlag")
    @Expose
    private String ownerFlag;
    @SerializedName("BeneficiaryCA")
    @Expose
    private String beneficiaryCA;
    /**
     * Also a String despite the Flag key; the same string-comparison rule as OwnerFlag applies.
     */
    @SerializedName("AccelerateFlag")
    @Expose
    private String accelerateFlag;
    @SerializedName("SellerCA")
    @Expose
    private String sellerCA;
    @SerializedName("MRNote")
    @Expose
    private String mRNote;
    @SerializedName("IndSector")
    @Expose
    private String indSector;
    @SerializedName("PreviousMR")
    @Expose
    private String previousMR;
    /**
     * Boxed Boolean, null when absent; see PremiseAllowed for the unboxing and string-parsing
     * rules.
     */
    @SerializedName("NoCurrentRead")
    @Expose
    private Boolean noCurrentRead;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value itself. A JSON string becomes
     * a String, a number becomes a Double, an object becomes a map, and null stays null. Callers
     * must check the runtime type before casting.
     */
    @SerializedName("PreviousMRDate")
    @Expose
    private Object previousMRDate;
    @SerializedName("AcceptMR")
    @Expose
    private String acceptMR;
    @SerializedName("ExpectedMR")
    @Expose
    private String expectedMR;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Boxed Boolean with the same null and unboxing rules as the other Boolean fields.
     */
    @SerializedName("NoOffCycle")
    @Expose
    private Boolean noOffCycle;
    @SerializedName("BreakerCapacity")
    @Expose
    private String breakerCapacity;
    @SerializedName("ValueState")
    @Expose
    private String valueState;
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
    /**
     * The key text EquipemntNo must stay letter for letter as the JSON sends it. If it is changed,
     * Gson skips the key without any error and the field stays null.
     */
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
    @SerializedName("LastMR")
    @Expose
    private String lastMR;
    /**
     * Object-typed like PreviousMRDate; a JSON string, number or object each produces a different
     * runtime type.
     */
    @SerializedName("LastMRDate")
    @Expose
    private Object lastMRDate;
    /**
     * Object-typed; holds whatever JSON type arrives, or null when the key is missing.
     */
    @SerializedName("LastUnbilledDate")
    @Expose
    private Object lastUnbilledDate;
    /**
     * The key LasUnbilledMR must match the JSON key exactly; any other spelling leaves the field
     * null with no error from Gson.
     */
    @SerializedName("LasUnbilledMR")
    @Expose
    private String lasUnbilledMR;
    @SerializedName("LoginPartner")
    @Expose
    private String loginPartner;
    @SerializedName("MeterCode")
    @Expose
    private String meterCode;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    /**
     * Object-typed date value; callers must inspect its runtime type before using it as a date.
     */
    @SerializedName("MoveOutDate")
    @Expose
    private Object moveOutDate;
    @SerializedName("MoveType")
    @Expose
    private String moveType;
    /**
     * String like the other MR values, so numeric text keeps its exact form, including leading
     * zeros or trailing decimals.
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
    /**
     * Boxed Boolean; null when the key is missing, so unboxing without a check throws.
     */
    @SerializedName("MultiRegisterFlag")
    @Expose
    private Boolean multiRegisterFlag;
    /**
     * Object-typed like the other date fields; its key uses Mr while the flag below uses MR, and
     * each must match its JSON key exactly.
     */
    @SerializedName("NextMrDate")
    @Expose
    private Object nextMrDate;
    /**
     * Boxed Boolean; a JSON string here is parsed with Boolean.parseBoolean.
     */
    @SerializedName("NextMRFlag")
    @Expose
    private Boolean nextMRFlag;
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
    /**
     * Object-typed; pairs by name with ProposedMR and ProposedMRFlag, but nothing in this class
     * keeps the three consistent.
     */
    @SerializedName("ProposedMRDate")
    @Expose
    private Object proposedMRDate;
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
     * String like OpenBalance; a JSON number is stored as its literal text.
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    /**
     * Boxed Boolean that callers can set through setSelected. A null value is omitted when Gson
     * writes JSON with default settings.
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
     * Plain String with no link in code to ValueState; setting one never changes the other.
     */
    @SerializedName("ValueStateMessage")
    @Expose
    private String valueStateMessage;

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Boolean getPremiseAllowed() {
        return premiseAllowed;
    }

    public void setPremiseAllowed(Boolean premiseAllowed) {
        this.premiseAllowed = premiseAllowed;
    }

    /**
     * The accessor name differs from the field name. JavaBeans introspection keeps MIMOCheck as
     * the property name because its first two letters are upper case.
     */
    public String getMIMOCheck() {
        return mIMOCheck;
    }

    public void setMIMOCheck(String mIMOCheck) {
        this.mIMOCheck = mIMOCheck;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public Boolean getCollCustomer() {
        return collCustomer;
    }

    public void setCollCustomer(Boolean collCustomer) {
        this.collCustomer = collCustomer;
    }

    public String getOpenBalance() {
        return openBalance;
    }

    public void setOpenBalance(String openBalance) {
        this.openBalance = openBalance;
    }

    public Boolean getDeclareFlag() {
        return declareFlag;
    }

    public void setDeclareFlag(Boolean declareFlag) {
        this.declareFlag = declareFlag;
    }

    public Boolean getOrgFlag() {
        return orgFlag;
    }

    public void setOrgFlag(Boolean orgFlag) {
        this.orgFlag = orgFlag;
    }

    public String getOwnerFlag() {
        return ownerFlag;
    }

    public void setOwnerFlag(String ownerFlag) {
        this.ownerFlag = ownerFlag;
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

    /**
     * Returns the raw Object that Gson produced, so the caller sees a String, Double, map or null
     * depending on the JSON sent.
     */
    public Object getPreviousMRDate() {
        return previousMRDate;
    }

    /**
     * Accepts any object. Gson later writes it using that object's runtime type, so a Date and a
     * String serialize differently.
     */
    public void setPreviousMRDate(Object previousMRDate) {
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

    /**
     * Accessor names follow the field spelling, not a corrected one, so callers must use
     * getEquipemntNo.
     */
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

    public Object getLastMRDate() {
        return lastMRDate;
    }

    public void setLastMRDate(Object lastMRDate) {
        this.lastMRDate = lastMRDate;
    }

    public Object getLastUnbilledDate() {
        return lastUnbilledDate;
    }

    public void setLastUnbilledDate(Object lastUnbilledDate) {
        this.lastUnbilledDate = lastUnbilledDate;
    }

    /**
     * The accessor keeps the field's spelling LasUnbilledMR.
     */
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

    public Object getMoveOutDate() {
        return moveOutDate;
    }

    public void setMoveOutDate(Object moveOutDate) {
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

    public Boolean getMultiRegisterFlag() {
        return multiRegisterFlag;
    }

    public void setMultiRegisterFlag(Boolean multiRegisterFlag) {
        this.multiRegisterFlag = multiRegisterFlag;
    }

    /**
     * Returns whatever runtime type was parsed or set; check it before casting.
     */
    public Object getNextMrDate() {
        return nextMrDate;
    }

    public void setNextMrDate(Object nextMrDate) {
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

    public Object getProposedMRDate() {
        return proposedMRDate;
    }

    public void setProposedMRDate(Object proposedMRDate) {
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
     * May return null when the key was absent and no setter was called.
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

    public void setValueStateMessage(String valueStateMessage) {
        this.valueStateMessage = valueStateMessage;
    }

}
