/*
 * Describes one element of the "results" list that PropertyDisownAdapter holds, one flat record
 * per entry. Gson fills each annotated field from the matching capitalized JSON key and leaves
 * absent keys null. The class does no validation or conversion, and its getters and setters only
 * read and write the fields. Values keep their JSON shapes: text as String, flags as Boolean, and
 * DocDate untyped as Object.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyDisownResult {

    @SerializedName("DocType")
    @Expose
    private String docType;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token. A string stays a
     * String, a number becomes a Double, a nested object becomes a map, and JSON null gives null.
     */
    @SerializedName("DocDate")
    @Expose
    private Object docDate;
    @SerializedName("CcBpRole")
    @Expose
    private String ccBpRole;
    /**
     * OwnerBp, OwnerCa and TenantBp are stored exactly as received; nothing here ties them
     * together or requires any of them to be present.
     */
    @SerializedName("OwnerBp")
    @Expose
    private String ownerBp;
    @SerializedName("OwnerCa")
    @Expose
    private String ownerCa;
    @SerializedName("DocNum")
    @Expose
    private String docNum;
    @SerializedName("TenantBp")
    @Expose
    private String tenantBp;
    /**
     * This is a Boolean wrapper, not a primitive. A missing key or JSON null leaves it null, and
     * auto-unboxing such a value throws NullPointerException, so test it with Boolean.TRUE.equals.
     * The same holds for every Boolean field in this class.
     */
    @SerializedName("AutoOwner")
    @Expose
    private Boolean autoOwner;
    @SerializedName("ParentAnlage")
    @Expose
    private String parentAnlage;
    /**
     * Bpkind and BpkindDesc arrive as separate keys, and nothing here keeps the description in
     * step with the code. The same applies to InstType and InstTypeDesc below.
     */
    @SerializedName("Bpkind")
    @Expose
    private String bpkind;
    @SerializedName("Anlart")
    @Expose
    private String anlart;
    @SerializedName("BpkindDesc")
    @Expose
    private String bpkindDesc;
    @SerializedName("InstType")
    @Expose
    private String instType;
    @SerializedName("InstTypeDesc")
    @Expose
    private String instTypeDesc;
    @SerializedName("Aklasse")
    @Expose
    private String aklasse;
    @SerializedName("Begru")
    @Expose
    private String begru;
    @SerializedName("UdsRefNumber")
    @Expose
    private String udsRefNumber;
    /**
     * Amount-like values (AdvAmt, BrCapValue, McSdAmount, OpenCredits, OpenDebits, WelfareCredits)
     * are Strings, so any arithmetic needs explicit parsing. Gson reads a JSON number into a
     * String field as its literal text; for example, 150.5 becomes "150.5".
     */
    @SerializedName("AdvAmt")
    @Expose
    private String advAmt;
    @SerializedName("BrCapValue")
    @Expose
    private String brCapValue;
    @SerializedName("Vstelle")
    @Expose
    private String vstelle;
    @SerializedName("CcPartnerId")
    @Expose
    private String ccPartnerId;
    /**
     * Address parts such as HouseNum1, Street, City1, City2, PostCode1, PostCode2, Region and
     * Country are kept as separate strings, and no combined address is built here.
     */
    @SerializedName("HouseNum1")
    @Expose
    private String houseNum1;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("Name1")
    @Expose
    private String name1;
    @SerializedName("Building")
    @Expose
    private String building;
    @SerializedName("Zexvko")
    @Expose
    private String zexvko;
    @SerializedName("Haus")
    @Expose
    private String haus;
    /**
     * Waers is stored next to the amounts, but no code here applies it to them.
     */
    @SerializedName("Waers")
    @Expose
    private String waers;
    @SerializedName("WelfareCredits")
    @Expose
    private String welfareCredits;
    @SerializedName("Street")
    @Expose
    private String street;
    @SerializedName("BpName")
    @Expose
    private String bpName;
    @SerializedName("StrSuppl2")
    @Expose
    private String strSuppl2;
    @SerializedName("City1")
    @Expose
    private String city1;
    @SerializedName("City2")
    @Expose
    private String city2;
    @SerializedName("PostCode1")
    @Expose
    private String postCode1;
    @SerializedName("EgerrInfo")
    @Expose
    private String egerrInfo;
    @SerializedName("PostCode2")
    @Expose
    private String postCode2;
    @SerializedName("OpenCredits")
    @Expose
    private String openCredits;
    @SerializedName("OfficeName")
    @Expose
    private String officeName;
    @SerializedName("OpenDebits")
    @Expose
    private String openDebits;
    @SerializedName("Branche")
    @Expose
    private String branche;
    @SerializedName("Region")
    @Expose
    private String region;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("IndSector")
    @Expose
    private String indSector;
    /**
     * McPartnerId, McContract, McInstallation and McContractAccount are independent strings; none
     * is derived from or checked against another.
     */
    @SerializedName("McPartnerId")
    @Expose
    private String mcPartnerId;
    @SerializedName("CcbpCat")
    @Expose
    private String ccbpCat;
    @SerializedName("McSdAmount")
    @Expose
    private String mcSdAmount;
    /**
     * This flag can hold three states: true, false, or null when the key is absent.
     */
    @SerializedName("InactiveFlag")
    @Expose
    private Boolean inactiveFlag;
    @SerializedName("McContract")
    @Expose
    private String mcContract;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("McInstallation")
    @Expose
    private String mcInstallation;
    @SerializedName("McContractAccount")
    @Expose
    private String mcContractAccount;
    /**
     * Coordinates are strings, so comparing or plotting them means parsing them first.
     */
    @SerializedName("XCoordinate")
    @Expose
    private String xCoordinate;
    @SerializedName("YCoordinate")
    @Expose
    private String yCoordinate;
    @SerializedName("SdUnderRevw")
    @Expose
    private Boolean sdUnderRevw;
    @SerializedName("EnableBankData")
    @Expose
    private Boolean enableBankData;
    @SerializedName("Proposed")
    @Expose
    private Boolean proposed;
    @SerializedName("NoAdd")
    @Expose
    private Boolean noAdd;
    @SerializedName("Investor")
    @Expose
    private Boolean investor;
    @SerializedName("BenfDeclared")
    @Expose
    private Boolean benfDeclared;
    @SerializedName("Organization")
    @Expose
    private Boolean organization;
    @SerializedName("CollectiveFlag")
    @Expose
    private Boolean collectiveFlag;
    @SerializedName("Floor")
    @Expose
    private String floor;
    /**
     * Gson also accepts a JSON string for a Boolean field and parses it with Boolean.parseBoolean.
     * So "true" in any letter case gives true, and any other text gives false.
     */
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("OwnerDeclared")
    @Expose
    private Boolean ownerDeclared;
    @SerializedName("NidMatch")
    @Expose
    private Boolean nidMatch;
    @SerializedName("NonSaudi")
    @Expose
    private Boolean nonSaudi;

    /**
     * Accessors follow no particular field order. Each getter returns the field as stored,
     * possibly null, and each setter overwrites it without checks.
     */
    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getAdvAmt() {
        return advAmt;
    }

    public void setAdvAmt(String advAmt) {
        this.advAmt = advAmt;
    }

    /**
     * Returns the wrapper, so a caller writing boolean b = getAutoOwner() throws
     * NullPointerException when the key was absent from the JSON.
     */
    public Boolean getAutoOwner() {
        return autoOwner;
    }

    public void setAutoOwner(Boolean autoOwner) {
        this.autoOwner = autoOwner;
    }

    public String getOwnerBp() {
        return ownerBp;
    }

    public void setOwnerBp(String ownerBp) {
        this.ownerBp = ownerBp;
    }

    public String getAklasse() {
        return aklasse;
    }

    public void setAklasse(String aklasse) {
        this.aklasse = aklasse;
    }

    /**
     * Null for a record whose JSON lacked NonSaudi; only the key itself yields true or false.
     */
    public Boolean getNonSaudi() {
        return nonSaudi;
    }

    public void setNonSaudi(Boolean nonSaudi) {
        this.nonSaudi = nonSaudi;
    }

    public String getIndSector() {
        return indSector;
    }

    public void setIndSector(String indSector) {
        this.indSector = indSector;
    }

    public String getTenantBp() {
        return tenantBp;
    }

    public void setTenantBp(String tenantBp) {
        this.tenantBp = tenantBp;
    }

    public Boolean getNidMatch() {
        return nidMatch;
    }

    public void setNidMatch(Boolean nidMatch) {
        this.nidMatch = nidMatch;
    }

    public String getOwnerCa() {
        return ownerCa;
    }

    public void setOwnerCa(String ownerCa) {
        this.ownerCa = ownerCa;
    }

    public Boolean getOwnerDeclared() {
        return ownerDeclared;
    }

    public void setOwnerDeclared(Boolean ownerDeclared) {
        this.ownerDeclared = ownerDeclared;
    }

    public String getAnlart() {
        return anlart;
    }

    public void setAnlart(String anlart) {
        this.anlart = anlart;
    }

    public Boolean getBenfDeclared() {
        return benfDeclared;
    }

    public void setBenfDeclared(Boolean benfDeclared) {
        this.benfDeclared = benfDeclared;
    }

    public String getBegru() {
        return begru;
    }

    public void setBegru(String begru) {
        this.begru = begru;
    }

    public String getBpkind() {
        return bpkind;
    }

    public void setBpkind(String bpkind) {
        this.bpkind = bpkind;
    }

    public String getBpkindDesc() {
        return bpkindDesc;
    }

    public void setBpkindDesc(String bpkindDesc) {
        this.bpkindDesc = bpkindDesc;
    }

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getBranche() {
        return branche;
    }

    public void setBranche(String branche) {
        this.branche = branche;
    }

    public String getBrCapValue() {
        return brCapValue;
    }

    public void setBrCapValue(String brCapValue) {
        this.brCapValue = brCapValue;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getCcbpCat() {
        return ccbpCat;
    }

    public void setCcbpCat(String ccbpCat) {
        this.ccbpCat = ccbpCat;
    }

    public String getCcBpRole() {
        return ccBpRole;
    }

    public void setCcBpRole(String ccBpRole) {
        this.ccBpRole = ccBpRole;
    }

    public String getCcPartnerId() {
        return ccPartnerId;
    }

    public void setCcPartnerId(String ccPartnerId) {
        this.ccPartnerId = ccPartnerId;
    }

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public Boolean getCollectiveFlag() {
        return collectiveFlag;
    }

    public void setCollectiveFlag(Boolean collectiveFlag) {
        this.collectiveFlag = collectiveFlag;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns the raw deserialized value, for example a String for a JSON string or a Double such
     * as 1.0E9 for the number 1000000000. Callers must test with instanceof before casting.
     */
    public Object getDocDate() {
        return docDate;
    }

    /**
     * On serialization Gson writes whatever runtime type is stored here: a String becomes a JSON
     * string and a Double becomes a JSON number.
     */
    public void setDocDate(Object docDate) {
        this.docDate = docDate;
    }

    public String getDocNum() {
        return docNum;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getEgerrInfo() {
        return egerrInfo;
    }

    public void setEgerrInfo(String egerrInfo) {
        this.egerrInfo = egerrInfo;
    }

    public Boolean getEnableBankData() {
        return enableBankData;
    }

    public void setEnableBankData(Boolean enableBankData) {
        this.enableBankData = enableBankData;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHaus() {
        return haus;
    }

    public void setHaus(String haus) {
        this.haus = haus;
    }

    public String getHouseNum1() {
        return houseNum1;
    }

    public void setHouseNum1(String houseNum1) {
        this.houseNum1 = houseNum1;
    }

    /**
     * Callers have to decide for themselves how a null here, meaning the key was absent, compares
     * to an explicit false.
     */
    public Boolean getInactiveFlag() {
        return inactiveFlag;
    }

    public void setInactiveFlag(Boolean inactiveFlag) {
        this.inactiveFlag = inactiveFlag;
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

    public Boolean getInvestor() {
        return investor;
    }

    public void setInvestor(Boolean investor) {
        this.investor = investor;
    }

    public String getMcContract() {
        return mcContract;
    }

    public void setMcContract(String mcContract) {
        this.mcContract = mcContract;
    }

    public String getMcContractAccount() {
        return mcContractAccount;
    }

    public void setMcContractAccount(String mcContractAccount) {
        this.mcContractAccount = mcContractAccount;
    }

    public String getMcInstallation() {
        return mcInstallation;
    }

    public void setMcInstallation(String mcInstallation) {
        this.mcInstallation = mcInstallation;
    }

    public String getMcPartnerId() {
        return mcPartnerId;
    }

    public void setMcPartnerId(String mcPartnerId) {
        this.mcPartnerId = mcPartnerId;
    }

    public String getMcSdAmount() {
        return mcSdAmount;
    }

    public void setMcSdAmount(String mcSdAmount) {
        this.mcSdAmount = mcSdAmount;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public Boolean getNoAdd() {
        return noAdd;
    }

    public void setNoAdd(Boolean noAdd) {
        this.noAdd = noAdd;
    }

    /**
     * Returns the text as received. For example, new BigDecimal(getOpenCredits()) reads "150.5"
     * exactly, but throws NullPointerException when the field is null.
     */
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

    public Boolean getOrganization() {
        return organization;
    }

    public void setOrganization(Boolean organization) {
        this.organization = organization;
    }

    public String getParentAnlage() {
        return parentAnlage;
    }

    public void setParentAnlage(String parentAnlage) {
        this.parentAnlage = parentAnlage;
    }

    public String getPostCode1() {
        return postCode1;
    }

    public void setPostCode1(String postCode1) {
        this.postCode1 = postCode1;
    }

    public String getPostCode2() {
        return postCode2;
    }

    public void setPostCode2(String postCode2) {
        this.postCode2 = postCode2;
    }

    public Boolean getProposed() {
        return proposed;
    }

    public void setProposed(Boolean proposed) {
        this.proposed = proposed;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Boolean getSdUnderRevw() {
        return sdUnderRevw;
    }

    public void setSdUnderRevw(Boolean sdUnderRevw) {
        this.sdUnderRevw = sdUnderRevw;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Changes only this record; nothing here updates the other entries in the same results list.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStrSuppl2() {
        return strSuppl2;
    }

    public void setStrSuppl2(String strSuppl2) {
        this.strSuppl2 = strSuppl2;
    }

    public String getUdsRefNumber() {
        return udsRefNumber;
    }

    public void setUdsRefNumber(String udsRefNumber) {
        this.udsRefNumber = udsRefNumber;
    }

    public String getVstelle() {
        return vstelle;
    }

    public void setVstelle(String vstelle) {
        this.vstelle = vstelle;
    }

    public String getWaers() {
        return waers;
    }

    public void setWaers(String waers) {
        this.waers = waers;
    }

    public String getWelfareCredits() {
        return welfareCredits;
    }

    public void setWelfareCredits(String welfareCredits) {
        this.welfareCredits = welfareCredits;
    }

    /**
     * Returns the value from the XCoordinate key. The lowercase Java field name xCoordinate does
     * not matter to Gson because the annotation fixes the key.
     */
    public String getXCoordinate() {
        return xCoordinate;
    }

    public void setXCoordinate(String xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public String getYCoordinate() {
        return yCoordinate;
    }

    public void setYCoordinate(String yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public String getZexvko() {
        return zexvko;
    }

    /**
     * Like every setter here, this accepts null, and under Gson's default settings a null field is
     * simply omitted when serialized.
     */
    public void setZexvko(String zexvko) {
        this.zexvko = zexvko;
    }


}
