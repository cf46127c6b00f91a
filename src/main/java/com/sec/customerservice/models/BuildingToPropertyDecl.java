/*
 * Holds one JSON record as a flat Gson data object. Each private field is bound to one exact,
 * case-sensitive JSON key by @SerializedName and marked @Expose, and the only methods are getters
 * and setters for single fields. Gson fills the fields by reflection after the implicit
 * no-argument constructor, so every field starts null and stays null when its key is missing from
 * the input. Two fields nest other model classes, PropertyAddress and
 * PropertyDeclToDisownProperty, whose JSON shape is set by those classes. No method reads, checks
 * or changes another field, so no call order is needed and any mix of null and set values can
 * exist.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Values written through setters before serialization go out unchanged, and values read after
 * parsing are exactly what Gson produced, with no trimming, defaulting or validation. There is no
 * equals or hashCode override, so two instances holding identical values are unequal under equals.
 */
public class BuildingToPropertyDecl {

    @SerializedName("AddrValidated")
    @Expose
    private Boolean addrValidated;
    @SerializedName("Addrnumber")
    @Expose
    private String addrnumber;
    /**
     * For String fields Gson also accepts a JSON number or boolean and stores its text, so a value
     * sent as 12 arrives as "12". A JSON object or array at this key makes parsing fail.
     */
    @SerializedName("Anlage")
    @Expose
    private String anlage;
    /**
     * A boxed Boolean has three states: true, false, and null when the key is absent or sent as
     * JSON null. Unboxing null, as in a plain if condition, throws NullPointerException.
     * Boolean.TRUE.equals(getAutoOwner()) treats null as false without throwing.
     */
    @SerializedName("AutoOwner")
    @Expose
    private Boolean autoOwner;
    @SerializedName("Banka")
    @Expose
    private String banka;
    @SerializedName("Begru")
    @Expose
    private String begru;
    /**
     * Kept as text, so a value such as 007 keeps its leading zeros. Parsing it to int would give
     * 7, and a later match against the text would fail.
     */
    @SerializedName("BldSeqNo")
    @Expose
    private String bldSeqNo;
    @SerializedName("CbCapVal")
    @Expose
    private String cbCapVal;
    @SerializedName("CcPartner")
    @Expose
    private String ccPartner;
    /**
     * No format, length or checksum check is applied; whatever text arrives is stored and sent
     * back unchanged.
     */
    @SerializedName("Iban")
    @Expose
    private String iban;
    @SerializedName("InstType")
    @Expose
    private String instType;
    @SerializedName("InstTypeDesc")
    @Expose
    private String instTypeDesc;
    @SerializedName("InhFamilyname")
    @Expose
    private String inhFamilyname;
    @SerializedName("InhFathersname")
    @Expose
    private String inhFathersname;
    @SerializedName("InhFirstname")
    @Expose
    private String inhFirstname;
    /**
     * The five Inh fields are separate strings, and setting one never fills or clears the others,
     * so a partial set from the input stays partial.
     */
    @SerializedName("InhIdnumber")
    @Expose
    private String inhIdnumber;
    @SerializedName("InhIdtype")
    @Expose
    private String inhIdtype;
    @SerializedName("McPartner")
    @Expose
    private String mcPartner;
    /**
     * This amount is held as text, and Gson does no numeric parsing, so "150.00" and "150" stay
     * distinct strings. Any arithmetic needs the caller to parse the value first, which throws
     * NumberFormatException for blank or non-numeric text.
     */
    @SerializedName("McSdAmount")
    @Expose
    private String mcSdAmount;
    @SerializedName("McVkont")
    @Expose
    private String mcVkont;
    @SerializedName("MeterNumber")
    @Expose
    private String meterNumber;
    /**
     * Comparing two of these text amounts with compareTo orders them by characters, not by value:
     * "90".compareTo("100") is positive. Convert them with new BigDecimal before comparing or
     * subtracting.
     */
    @SerializedName("OpenCredits")
    @Expose
    private String openCredits;
    @SerializedName("OpenDebits")
    @Expose
    private String openDebits;
    /**
     * When parsed as BigDecimal, scale matters to equals: new BigDecimal("150.00").equals(new
     * BigDecimal("150")) is false, while compareTo returns 0.
     */
    @SerializedName("AdvAmt")
    @Expose
    private String advAmt;
    /**
     * Nothing links this value to anlage; both are free strings that may be equal, differ, or be
     * null independently.
     */
    @SerializedName("ParentAnlage")
    @Expose
    private String parentAnlage;
    @SerializedName("Qmnum")
    @Expose
    private String qmnum;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;
    @SerializedName("Vertrag")
    @Expose
    private String vertrag;
    @SerializedName("OwnerCa")
    @Expose
    private String ownerCa;
    @SerializedName("OwnerBp")
    @Expose
    private String ownerBp;
    @SerializedName("TenantBp")
    @Expose
    private String tenantBp;
    /**
     * Gson takes the key from the annotation, so the lowercase-z field name never appears in the
     * JSON.
     */
    @SerializedName("ZRltnstyp")
    @Expose
    private String zRltnstyp;
    /**
     * Gson builds a PropertyAddress from the JSON object under this key, or leaves null when the
     * key is absent. Code that reads into the address must check for null first.
     */
    @SerializedName("PropertyAddress")
    @Expose
    private PropertyAddress propertyAddress;
    @SerializedName("DisputeAmount")
    @Expose
    private String disputeAmount;
    /**
     * Gson's Boolean adapter also reads a JSON string through Boolean.parseBoolean. "TRUE" in any
     * case becomes true, and any other text, such as "X", becomes false rather than failing.
     */
    @SerializedName("NonSaudi")
    @Expose
    private Boolean nonSaudi;
    @SerializedName("CcbpCat")
    @Expose
    private String ccbpCat;
    @SerializedName("McBpName")
    @Expose
    private String mcBpName;
    @SerializedName("OfficeName")
    @Expose
    private String officeName;
    @SerializedName("IndSector")
    @Expose
    private String indSector;
    @SerializedName("MdChanged")
    @Expose
    private Boolean mdChanged;
    /**
     * This value is only stored. Nothing here hides or clears banka or iban when it is false or
     * null, so those values are still serialized.
     */
    @SerializedName("EnableBankData")
    @Expose
    private Boolean enableBankData;
    @SerializedName("InactiveFlag")
    @Expose
    private Boolean inactiveFlag;
    @SerializedName("Investor")
    @Expose
    private Boolean investor;
    @SerializedName("NidMatch")
    @Expose
    private Boolean nidMatch;
    @SerializedName("Organization")
    @Expose
    private Boolean organization;
    @SerializedName("OwnerDeclared")
    @Expose
    private Boolean ownerDeclared;
    @SerializedName("Waers")
    @Expose
    private String waers;
    @SerializedName("BenfDeclared")
    @Expose
    private Boolean benfDeclared;
    @SerializedName("WelfareNo")
    @Expose
    private String welfareNo;
    @SerializedName("PartSel")
    @Expose
    private Boolean partSel;
    @SerializedName("SdUnderRevw")
    @Expose
    private Boolean sdUnderRevw;
    @SerializedName("CcSdAmount")
    @Expose
    private String ccSdAmount;
    /**
     * This value is not recomputed when mcSdAmount or ccSdAmount change; it holds only what was
     * parsed or last set.
     */
    @SerializedName("DepositDeltaAmt")
    @Expose
    private String depositDeltaAmt;
    @SerializedName("WelfareCredits")
    @Expose
    private String welfareCredits;
    @SerializedName("Bupla")
    @Expose
    private String bupla;
    @SerializedName("ZConsumpagrmt")
    @Expose
    private String zConsumpagrmt;
    @SerializedName("CcVertrag")
    @Expose
    private String ccVertrag;
    @SerializedName("CcVkont")
    @Expose
    private String ccVkont;
    @SerializedName("TenantAcNo")
    @Expose
    private String tenantAcNo;
    /**
     * Not tied to disownReason or disownLongtext: those may hold text while this is false or null,
     * and this class never clears them.
     */
    @SerializedName("DisownCa")
    @Expose
    private Boolean disownCa;
    @SerializedName("OwnerEmail")
    @Expose
    private String ownerEmail;
    @SerializedName("TenantEmail")
    @Expose
    private String tenantEmail;
    @SerializedName("OwnerNameFirst")
    @Expose
    private String ownerNameFirst;
    @SerializedName("TenantName")
    @Expose
    private String tenantName;
    @SerializedName("OwnerIdType")
    @Expose
    private String ownerIdType;
    @SerializedName("TenantIdType")
    @Expose
    private String tenantIdType;
    @SerializedName("ReleasedDeposit")
    @Expose
    private Boolean releasedDeposit;
    @SerializedName("OwnerNameLast")
    @Expose
    private String ownerNameLast;
    @SerializedName("OwnerNameMiddle")
    @Expose
    private String ownerNameMiddle;
    /**
     * Owner and tenant identity fields are parallel but unlinked; nothing here checks that
     * ownerIdType fits this number.
     */
    @SerializedName("OwnerIdNum")
    @Expose
    private String ownerIdNum;
    @SerializedName("TenantIdNum")
    @Expose
    private String tenantIdNum;
    @SerializedName("DisownReason")
    @Expose
    private String disownReason;
    @SerializedName("DepositWaiverReason")
    @Expose
    private String depositWaiverReason;
    @SerializedName("SdRequestReason")
    @Expose
    private String sdRequestReason;
    @SerializedName("CcDepRevReason")
    @Expose
    private String ccDepRevReason;
    @SerializedName("CcDepositNo")
    @Expose
    private String ccDepositNo;
    @SerializedName("McDepositNo")
    @Expose
    private String mcDepositNo;
    /**
     * Held as text so leading zeros and a leading plus sign survive the round trip; a numeric type
     * would drop them.
     */
    @SerializedName("OwnerMobile")
    @Expose
    private String ownerMobile;
    @SerializedName("TenantMobile")
    @Expose
    private String tenantMobile;
    @SerializedName("TncyAgrmtNo")
    @Expose
    private String tncyAgrmtNo;
    @SerializedName("DisownLongtext")
    @Expose
    private String disownLongtext;
    /**
     * No check keeps sdToleranceLow at or below this value. Both are text and are parsed only by
     * whatever reads them.
     */
    @SerializedName("SdToleranceHigh")
    @Expose
    private String sdToleranceHigh;
    @SerializedName("SdToleranceLow")
    @Expose
    private String sdToleranceLow;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token. A string gives String,
     * a number gives Double (20 becomes 20.0), an array gives a List, and an object gives a Map.
     * On output, Gson writes whatever runtime type was set here.
     */
    @SerializedName("TncyStartDate")
    @Expose
    private Object tncyStartDate;
    /**
     * No check orders this after tncyStartDate. The two may even hold different runtime types if
     * the input sends different token kinds.
     */
    @SerializedName("TncyEndDate")
    @Expose
    private Object tncyEndDate;
    @SerializedName("VoltageLevel")
    @Expose
    private String voltageLevel;
    @SerializedName("Welfare")
    @Expose
    private String welfare;
    /**
     * Parsed into its own nested class, or null when the key is absent; nothing here fills it from
     * the disown fields of this record.
     */
    @SerializedName("PropertyDeclToDisownProperty")
    @Expose
    private PropertyDeclToDisownProperty propertyDeclToDisownProperty;
    @SerializedName("RequestFrom")
    @Expose
    private String requestFrom;
    /**
     * Independent of ownerDeclared and benfDeclared; setting one never changes the others.
     */
    @SerializedName("Declared")
    @Expose
    private Boolean declared;

    public String getAddrnumber() {
        return addrnumber;
    }

    /**
     * Setters accept null. Under Gson's default settings, null fields are left out of toJson
     * output, so setting null removes the key rather than sending JSON null, unless serializeNulls
     * is enabled.
     */
    public void setAddrnumber(String addrnumber) {
        this.addrnumber = addrnumber;
    }

    public String getAnlage() {
        return anlage;
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
    }

    public String getBanka() {
        return banka;
    }

    public void setBanka(String banka) {
        this.banka = banka;
    }

    public String getBegru() {
        return begru;
    }

    public void setBegru(String begru) {
        this.begru = begru;
    }

    public String getBldSeqNo() {
        return bldSeqNo;
    }

    public void setBldSeqNo(String bldSeqNo) {
        this.bldSeqNo = bldSeqNo;
    }

    public String getCbCapVal() {
        return cbCapVal;
    }

    public void setCbCapVal(String cbCapVal) {
        this.cbCapVal = cbCapVal;
    }

    public String getCcPartner() {
        return ccPartner;
    }

    public void setCcPartner(String ccPartner) {
        this.ccPartner = ccPartner;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getInstType() {
        return instType;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public String getInstTypeDesc() {
        return instTypeDesc;
    }

    public void setInstTypeDesc(String instTypeDesc) {
        this.instTypeDesc = instTypeDesc;
    }

    public String getInhFamilyname() {
        return inhFamilyname;
    }

    public void setInhFamilyname(String inhFamilyname) {
        this.inhFamilyname = inhFamilyname;
    }

    public String getInhFathersname() {
        return inhFathersname;
    }

    public void setInhFathersname(String inhFathersname) {
        this.inhFathersname = inhFathersname;
    }

    public String getInhFirstname() {
        return inhFirstname;
    }

    public void setInhFirstname(String inhFirstname) {
        this.inhFirstname = inhFirstname;
    }

    public String getInhIdnumber() {
        return inhIdnumber;
    }

    public void setInhIdnumber(String inhIdnumber) {
        this.inhIdnumber = inhIdnumber;
    }

    public String getInhIdtype() {
        return inhIdtype;
    }

    public void setInhIdtype(String inhIdtype) {
        this.inhIdtype = inhIdtype;
    }

    public String getMcPartner() {
        return mcPartner;
    }

    public void setMcPartner(String mcPartner) {
        this.mcPartner = mcPartner;
    }

    public String getMcSdAmount() {
        return mcSdAmount;
    }

    public void setMcSdAmount(String mcSdAmount) {
        this.mcSdAmount = mcSdAmount;
    }

    public String getMcVkont() {
        return mcVkont;
    }

    public void setMcVkont(String mcVkont) {
        this.mcVkont = mcVkont;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getOpenCredits() {
        return openCredits;
    }

    public void setOpenCredits(String openCredits) {
        this.openCredits = openCredits;
    }

    public String getOpenDebits() {
        return openDebits;
    }

    public void setOpenDebits(String openDebits) {
        this.openDebits = openDebits;
    }

    public String getAdvAmt() {
        return advAmt;
    }

    public void setAdvAmt(String advAmt) {
        this.advAmt = advAmt;
    }

    public String getParentAnlage() {
        return parentAnlage;
    }

    public void setParentAnlage(String parentAnlage) {
        this.parentAnlage = parentAnlage;
    }

    public String getQmnum() {
        return qmnum;
    }

    public void setQmnum(String qmnum) {
        this.qmnum = qmnum;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getVertrag() {
        return vertrag;
    }

    public void setVertrag(String vertrag) {
        this.vertrag = vertrag;
    }

    public String getOwnerCa() {
        return ownerCa;
    }

    public void setOwnerCa(String ownerCa) {
        this.ownerCa = ownerCa;
    }

    public String getOwnerBp() {
        return ownerBp;
    }

    public void setOwnerBp(String ownerBp) {
        this.ownerBp = ownerBp;
    }

    public String getTenantBp() {
        return tenantBp;
    }

    public void setTenantBp(String tenantBp) {
        this.tenantBp = tenantBp;
    }

    /**
     * JavaBeans introspection keeps the capital when the first two letters after get are
     * uppercase, so tools see the property ZRltnstyp, not zRltnstyp. Gson reads the field
     * directly, so it is unaffected.
     */
    public String getZRltnstyp() {
        return zRltnstyp;
    }

    public void setZRltnstyp(String zRltnstyp) {
        this.zRltnstyp = zRltnstyp;
    }

    /**
     * JavaBeans only treats the is prefix as a getter for primitive boolean, so the get prefix
     * here is what lets bean tools find this Boolean property.
     */
    public Boolean getAutoOwner() {
        return autoOwner;
    }

    public void setAutoOwner(Boolean autoOwner) {
        this.autoOwner = autoOwner;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned address alter
     * this record.
     */
    public PropertyAddress getPropertyAddress() {
        return propertyAddress;
    }

    /**
     * Stores the caller's reference directly, so later changes the caller makes to that object
     * also appear in this record.
     */
    public void setPropertyAddress(PropertyAddress propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public String getDisputeAmount() {
        return disputeAmount;
    }

    public void setDisputeAmount(String disputeAmount) {
        this.disputeAmount = disputeAmount;
    }

    public Boolean getNonSaudi() {
        return nonSaudi;
    }

    public void setNonSaudi(Boolean nonSaudi) {
        this.nonSaudi = nonSaudi;
    }

    public String getCcbpCat() {
        return ccbpCat;
    }

    public void setCcbpCat(String ccbpCat) {
        this.ccbpCat = ccbpCat;
    }

    public String getMcBpName() {
        return mcBpName;
    }

    public void setMcBpName(String mcBpName) {
        this.mcBpName = mcBpName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getIndSector() {
        return indSector;
    }

    public void setIndSector(String indSector) {
        this.indSector = indSector;
    }

    public Boolean getMdChanged() {
        return mdChanged;
    }

    public void setMdChanged(Boolean mdChanged) {
        this.mdChanged = mdChanged;
    }

    public Boolean getEnableBankData() {
        return enableBankData;
    }

    public void setEnableBankData(Boolean enableBankData) {
        this.enableBankData = enableBankData;
    }

    public Boolean getInactiveFlag() {
        return inactiveFlag;
    }

    public void setInactiveFlag(Boolean inactiveFlag) {
        this.inactiveFlag = inactiveFlag;
    }

    public Boolean getInvestor() {
        return investor;
    }

    public void setInvestor(Boolean investor) {
        this.investor = investor;
    }

    public Boolean getNidMatch() {
        return nidMatch;
    }

    public void setNidMatch(Boolean nidMatch) {
        this.nidMatch = nidMatch;
    }

    public Boolean getOrganization() {
        return organization;
    }

    public void setOrganization(Boolean organization) {
        this.organization = organization;
    }

    public Boolean getOwnerDeclared() {
        return ownerDeclared;
    }

    public void setOwnerDeclared(Boolean ownerDeclared) {
        this.ownerDeclared = ownerDeclared;
    }

    public String getWaers() {
        return waers;
    }

    public void setWaers(String waers) {
        this.waers = waers;
    }

    public Boolean getBenfDeclared() {
        return benfDeclared;
    }

    public void setBenfDeclared(Boolean benfDeclared) {
        this.benfDeclared = benfDeclared;
    }

    public String getWelfareNo() {
        return welfareNo;
    }

    public void setWelfareNo(String welfareNo) {
        this.welfareNo = welfareNo;
    }

    public Boolean getPartSel() {
        return partSel;
    }

    public void setPartSel(Boolean partSel) {
        this.partSel = partSel;
    }

    public Boolean getSdUnderRevw() {
        return sdUnderRevw;
    }

    public void setSdUnderRevw(Boolean sdUnderRevw) {
        this.sdUnderRevw = sdUnderRevw;
    }

    public String getCcSdAmount() {
        return ccSdAmount;
    }

    public void setCcSdAmount(String ccSdAmount) {
        this.ccSdAmount = ccSdAmount;
    }

    public String getDepositDeltaAmt() {
        return depositDeltaAmt;
    }

    public void setDepositDeltaAmt(String depositDeltaAmt) {
        this.depositDeltaAmt = depositDeltaAmt;
    }

    public String getWelfareCredits() {
        return welfareCredits;
    }

    public void setWelfareCredits(String welfareCredits) {
        this.welfareCredits = welfareCredits;
    }

    public String getBupla() {
        return bupla;
    }

    public void setBupla(String bupla) {
        this.bupla = bupla;
    }

    public String getZConsumpagrmt() {
        return zConsumpagrmt;
    }

    public void setZConsumpagrmt(String zConsumpagrmt) {
        this.zConsumpagrmt = zConsumpagrmt;
    }

    public String getCcVertrag() {
        return ccVertrag;
    }

    public void setCcVertrag(String ccVertrag) {
        this.ccVertrag = ccVertrag;
    }

    public String getCcVkont() {
        return ccVkont;
    }

    public void setCcVkont(String ccVkont) {
        this.ccVkont = ccVkont;
    }

    public String getTenantAcNo() {
        return tenantAcNo;
    }

    public void setTenantAcNo(String tenantAcNo) {
        this.tenantAcNo = tenantAcNo;
    }

    public Boolean getDisownCa() {
        return disownCa;
    }

    public void setDisownCa(Boolean disownCa) {
        this.disownCa = disownCa;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getTenantEmail() {
        return tenantEmail;
    }

    public void setTenantEmail(String tenantEmail) {
        this.tenantEmail = tenantEmail;
    }

    public String getOwnerNameFirst() {
        return ownerNameFirst;
    }

    public void setOwnerNameFirst(String ownerNameFirst) {
        this.ownerNameFirst = ownerNameFirst;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getOwnerIdType() {
        return ownerIdType;
    }

    public void setOwnerIdType(String ownerIdType) {
        this.ownerIdType = ownerIdType;
    }

    public String getTenantIdType() {
        return tenantIdType;
    }

    public void setTenantIdType(String tenantIdType) {
        this.tenantIdType = tenantIdType;
    }

    public Boolean getReleasedDeposit() {
        return releasedDeposit;
    }

    public void setReleasedDeposit(Boolean releasedDeposit) {
        this.releasedDeposit = releasedDeposit;
    }

    public String getOwnerNameLast() {
        return ownerNameLast;
    }

    public void setOwnerNameLast(String ownerNameLast) {
        this.ownerNameLast = ownerNameLast;
    }

    public String getOwnerNameMiddle() {
        return ownerNameMiddle;
    }

    public void setOwnerNameMiddle(String ownerNameMiddle) {
        this.ownerNameMiddle = ownerNameMiddle;
    }

    public String getOwnerIdNum() {
        return ownerIdNum;
    }

    public void setOwnerIdNum(String ownerIdNum) {
        this.ownerIdNum = ownerIdNum;
    }

    public String getTenantIdNum() {
        return tenantIdNum;
    }

    public void setTenantIdNum(String tenantIdNum) {
        this.tenantIdNum = tenantIdNum;
    }

    public String getDisownReason() {
        return disownReason;
    }

    public void setDisownReason(String disownReason) {
        this.disownReason = disownReason;
    }

    public String getDepositWaiverReason() {
        return depositWaiverReason;
    }

    public void setDepositWaiverReason(String depositWaiverReason) {
        this.depositWaiverReason = depositWaiverReason;
    }

    public String getSdRequestReason() {
        return sdRequestReason;
    }

    public void setSdRequestReason(String sdRequestReason) {
        this.sdRequestReason = sdRequestReason;
    }

    public String getCcDepRevReason() {
        return ccDepRevReason;
    }

    public void setCcDepRevReason(String ccDepRevReason) {
        this.ccDepRevReason = ccDepRevReason;
    }

    public String getCcDepositNo() {
        return ccDepositNo;
    }

    public void setCcDepositNo(String ccDepositNo) {
        this.ccDepositNo = ccDepositNo;
    }

    public String getMcDepositNo() {
        return mcDepositNo;
    }

    public void setMcDepositNo(String mcDepositNo) {
        this.mcDepositNo = mcDepositNo;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getTenantMobile() {
        return tenantMobile;
    }

    public void setTenantMobile(String tenantMobile) {
        this.tenantMobile = tenantMobile;
    }

    public String getTncyAgrmtNo() {
        return tncyAgrmtNo;
    }

    public void setTncyAgrmtNo(String tncyAgrmtNo) {
        this.tncyAgrmtNo = tncyAgrmtNo;
    }

    public String getDisownLongtext() {
        return disownLongtext;
    }

    public void setDisownLongtext(String disownLongtext) {
        this.disownLongtext = disownLongtext;
    }

    public String getSdToleranceHigh() {
        return sdToleranceHigh;
    }

    public void setSdToleranceHigh(String sdToleranceHigh) {
        this.sdToleranceHigh = sdToleranceHigh;
    }

    public String getSdToleranceLow() {
        return sdToleranceLow;
    }

    public void setSdToleranceLow(String sdToleranceLow) {
        this.sdToleranceLow = sdToleranceLow;
    }

    /**
     * Check the runtime type with instanceof before casting. A cast to String throws
     * ClassCastException when the JSON held a number, which arrives as Double.
     */
    public Object getTncyStartDate() {
        return tncyStartDate;
    }

    public void setTncyStartDate(Object tncyStartDate) {
        this.tncyStartDate = tncyStartDate;
    }

    public Object getTncyEndDate() {
        return tncyEndDate;
    }

    public void setTncyEndDate(Object tncyEndDate) {
        this.tncyEndDate = tncyEndDate;
    }

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public Boolean getAddrValidated() {
        return addrValidated;
    }

    public void setAddrValidated(Boolean addrValidated) {
        this.addrValidated = addrValidated;
    }

    /**
     * May return null as well as true or false. Compare with Boolean.TRUE.equals rather than
     * unboxing.
     */
    public Boolean getDeclared() {
        return declared;
    }

    public void setDeclared(Boolean declared) {
        this.declared = declared;
    }

    /**
     * Returns null when the input had no such key, so chained calls on the result need a null
     * check first.
     */
    public PropertyDeclToDisownProperty getPropertyDeclToDisownProperty() {
        return propertyDeclToDisownProperty;
    }

    public void setPropertyDeclToDisownProperty(PropertyDeclToDisownProperty propertyDeclToDisownProperty) {
        this.propertyDeclToDisownProperty = propertyDeclToDisownProperty;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    /**
     * Any text is accepted, and the value has no effect on serialization, since Gson writes every
     * exposed non-null field whatever its content.
     */
    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

}
