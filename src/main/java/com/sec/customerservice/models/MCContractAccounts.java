/*
 * Holds one contract-account record as Gson maps it from JSON: each annotated field is filled from
 * the key named in its @SerializedName, and the getters and setters only read and write those
 * fields. Gson sets fields directly by reflection, so the accessors play no part in parsing and
 * their names may differ from the keys. Records arrive as elements of
 * MCContractsResponse.getResults(), reached through the "d" wrapper in MCContractsRespAdapter.
 * Besides the wire fields, a record can carry a list of other records of the same type, built up
 * through addSecondaryCA or setSecondaryCAs.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Only silences "unused" warnings for members that reflection reads and writes; it has no effect
 * on how Gson maps the fields.
 */
@SuppressWarnings({
    "unused"
})
public class MCContractAccounts {

    // Primitive double: a missing key or a JSON null leaves 0.0, so an absent amount reads the
    // same as a real zero. A quoted number such as "12.50" is still parsed to 12.5, while
    // non-numeric text makes parsing fail.
    @SerializedName("AdvAmt")
    @Expose
    private double advAmt;
    // Primitive boolean, like the other flags of this type in the class: a missing key or a JSON
    // null gives false. Gson also accepts string forms, so "true" becomes true and any other text,
    // for example "X", becomes false without an error.
    @SerializedName("AutoOwner")
    @Expose
    private boolean autoOwner;
    // String fields such as this one take JSON strings as they are; a JSON number or boolean under
    // the key is also accepted and stored as its text, so 100 becomes "100".
    @SerializedName("OwnerBp")
    @Expose
    private String ownerBp;
    @SerializedName("Aklasse")
    @Expose
    private String aklasse;
    @SerializedName("NonSaudi")
    @Expose
    private boolean nonSaudi;
    @SerializedName("IndSector")
    @Expose
    private String indSector;
    @SerializedName("TenantBp")
    @Expose
    private String tenantBp;
    @SerializedName("NidMatch")
    @Expose
    private boolean nidMatch;
    @SerializedName("OwnerCa")
    @Expose
    private String ownerCa;
    @SerializedName("OwnerDeclared")
    @Expose
    private boolean ownerDeclared;
    @SerializedName("Anlart")
    @Expose
    private String anlart;
    @SerializedName("BenfDeclared")
    @Expose
    private boolean benfDeclared;
    @SerializedName("Begru")
    @Expose
    private String begru;
    @SerializedName("Bpkind")
    @Expose
    private String bpkind;
    @SerializedName("BpkindDesc")
    @Expose
    private String bpkindDesc;
    @SerializedName("BpName")
    @Expose
    private String bpName;
    @SerializedName("Branche")
    @Expose
    private String branche;
    @SerializedName("BrCapValue")
    @Expose
    private String brCapValue;
    @SerializedName("Building")
    @Expose
    private String building;
    @SerializedName("CcbpCat")
    @Expose
    private String ccbpCat;
    @SerializedName("CcBpRole")
    @Expose
    private String ccBpRole;
    @SerializedName("CcPartnerId")
    @Expose
    private String ccPartnerId;
    @SerializedName("CbCapVal")
    @Expose
    private String cbCapVal;
    @SerializedName("City1")
    @Expose
    private String city1;
    @SerializedName("City2")
    @Expose
    private String city2;
    // The key "CollectiveFlag" also appears in MIMOValidationResp, but there it is a boxed Boolean
    // that can be null, while here an absent key reads as false.
    @SerializedName("CollectiveFlag")
    @Expose
    private boolean collectiveFlag;
    @SerializedName("Country")
    @Expose
    private String country;
    // Declared as Object, so Gson picks the Java type from the JSON token: a string stays a
    // String, a number becomes a Double, an object a Map and an array a List. Callers must check
    // the runtime type before casting.
    @SerializedName("DocDate")
    @Expose
    private Object docDate;
    @SerializedName("DocNum")
    @Expose
    private String docNum;
    @SerializedName("DocType")
    @Expose
    private String docType;
    @SerializedName("EgerrInfo")
    @Expose
    private String egerrInfo;
    @SerializedName("EnableBankData")
    @Expose
    private boolean enableBankData;
    @SerializedName("Floor")
    @Expose
    private String floor;
    @SerializedName("Haus")
    @Expose
    private String haus;
    @SerializedName("HouseNum1")
    @Expose
    private String houseNum1;
    @SerializedName("InactiveFlag")
    @Expose
    private boolean inactiveFlag;
    @SerializedName("InstType")
    @Expose
    private String instType;
    @SerializedName("InstTypeDesc")
    @Expose
    private String instTypeDesc;
    @SerializedName("Investor")
    @Expose
    private boolean investor;
    @SerializedName("McContract")
    @Expose
    private String mcContract;
    @SerializedName("McContractAccount")
    @Expose
    private String mcContractAccount;
    @SerializedName("McInstallation")
    @Expose
    private String mcInstallation;
    @SerializedName("McPartnerId")
    @Expose
    private String mcPartnerId;
    // Kept as text, unlike the double amounts in this class, so the value is carried exactly as
    // received with no rounding; code doing arithmetic on it must parse it and handle null or
    // non-numeric text itself.
    @SerializedName("McSdAmount")
    @Expose
    private String mcSdAmount;
    @SerializedName("Name1")
    @Expose
    private String name1;
    @SerializedName("NoAdd")
    @Expose
    private boolean noAdd;
    // Double amounts lose exactness when added: 0.1 + 0.2 evaluates to 0.30000000000000004, so an
    // == comparison of totals built from this, OpenDebits or the other double fields can fail even
    // where the decimal figures agree.
    @SerializedName("OpenCredits")
    @Expose
    private double openCredits;
    @SerializedName("OpenDebits")
    @Expose
    private double openDebits;
    @SerializedName("Organization")
    @Expose
    private boolean organization;
    @SerializedName("ParentAnlage")
    @Expose
    private String parentAnlage;
    @SerializedName("PostCode1")
    @Expose
    private String postCode1;
    @SerializedName("PostCode2")
    @Expose
    private String postCode2;
    @SerializedName("Proposed")
    @Expose
    private boolean proposed;
    @SerializedName("Region")
    @Expose
    private String region;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SdUnderRevw")
    @Expose
    private boolean sdUnderRevw;
    @SerializedName("Selected")
    @Expose
    private boolean selected;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("Street")
    @Expose
    private String street;
    @SerializedName("StrSuppl2")
    @Expose
    private String strSuppl2;
    @SerializedName("UdsRefNumber")
    @Expose
    private String udsRefNumber;
    @SerializedName("Vstelle")
    @Expose
    private String vstelle;
    @SerializedName("Waers")
    @Expose
    private String waers;
    @SerializedName("WelfareCredits")
    @Expose
    private String welfareCredits;
    // Both coordinates are held as strings, so no numeric format or range is checked when they are
    // read.
    @SerializedName("XCoordinate")
    @Expose
    private String xCoordinate;
    @SerializedName("YCoordinate")
    @Expose
    private String yCoordinate;
    @SerializedName("Zexvko")
    @Expose
    private String zexvko;
    @SerializedName("OfficeName")
    @Expose
    private String officeName;
    // Another primitive double, so a dispute amount that was not sent reads as 0.0.
    @SerializedName("DisputeAmount")
    @Expose
    private double disputeAmount;
    // Boxed Boolean, unlike the other flags: it stays null when the key is absent or null, so
    // callers can tell "not sent" apart from false. Unboxing it directly, as in if (getPartSel()),
    // throws NullPointerException in that case.
    @SerializedName("PartSel")
    @Expose
    private Boolean partSel;
    // Nested JSON object parsed into its own type; null when the key is absent. The key begins
    // with upper-case "MC" while the field begins with "mC", and only the annotation decides the
    // key.
    @SerializedName("MCContractAccountToAttachment")
    @Expose
    private MCContractAccountToAttachment mCContractAccountToAttachment;

    // This group is declared apart from the fields above but maps the same way: absent keys leave
    // these strings null.
    @SerializedName("Vertrag")
    @Expose
    private String vertrag;
    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;
    @SerializedName("Qmnum")
    @Expose
    private String qmnum;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("MeterNumber")
    @Expose
    private String meterNumber;
    @SerializedName("McVkont")
    @Expose
    private String mcVkont;

    // Carries no Gson annotations: under a default Gson it is still read and written under the key
    // "secondaryCAs", while a Gson built to require @Expose skips it in both directions. It stays
    // null until addSecondaryCA or setSecondaryCAs runs, and its elements are of this same type,
    // so records can nest.
    private List<MCContractAccounts> secondaryCAs;

    // Returns the list itself, not a copy, or null when nothing has been added or set; changes
    // made through the returned list show up in this record.
    public List<MCContractAccounts> getSecondaryCAs() {
        return secondaryCAs;
    }

    // Creates the list on first use, then appends in insertion order. There is no duplicate check,
    // so adding the same record twice stores it twice, and a null argument is stored as a null
    // element. If the list came from setSecondaryCAs, the append goes into the caller's list, and
    // an unmodifiable list there makes this throw UnsupportedOperationException.
    public void addSecondaryCA(MCContractAccounts secondaryCA) {
        if (secondaryCAs == null){
            secondaryCAs = new ArrayList<>();
        }

        secondaryCAs.add(secondaryCA);
    }

    // Stores the given reference as is; passing null clears it, so the next addSecondaryCA starts
    // a fresh list.
    public void setSecondaryCAs(List<MCContractAccounts> secondaryCAs) {
        this.secondaryCAs = secondaryCAs;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public double getAdvAmt() {
        return advAmt;
    }

    public void setAdvAmt(double advAmt) {
        this.advAmt = advAmt;
    }

    public boolean isAutoOwner() {
        return autoOwner;
    }

    public void setAutoOwner(boolean autoOwner) {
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

    public boolean isNonSaudi() {
        return nonSaudi;
    }

    public void setNonSaudi(boolean nonSaudi) {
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

    public boolean isNidMatch() {
        return nidMatch;
    }

    public void setNidMatch(boolean nidMatch) {
        this.nidMatch = nidMatch;
    }

    public String getOwnerCa() {
        return ownerCa;
    }

    public void setOwnerCa(String ownerCa) {
        this.ownerCa = ownerCa;
    }

    public boolean isOwnerDeclared() {
        return ownerDeclared;
    }

    public void setOwnerDeclared(boolean ownerDeclared) {
        this.ownerDeclared = ownerDeclared;
    }

    public String getAnlart() {
        return anlart;
    }

    public void setAnlart(String anlart) {
        this.anlart = anlart;
    }

    public boolean isBenfDeclared() {
        return benfDeclared;
    }

    public void setBenfDeclared(boolean benfDeclared) {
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

    public String getCbCapVal() {
        return cbCapVal;
    }

    public void setCbCapVal(String cbCapVal) {
        this.cbCapVal = cbCapVal;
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

    public boolean isCollectiveFlag() {
        return collectiveFlag;
    }

    public void setCollectiveFlag(boolean collectiveFlag) {
        this.collectiveFlag = collectiveFlag;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Object getDocDate() {
        return docDate;
    }

    // Accepts any object; when the record is serialized, Gson writes this field according to the
    // class it holds at that moment, so a String and a Map produce different JSON.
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

    public boolean isEnableBankData() {
        return enableBankData;
    }

    public void setEnableBankData(boolean enableBankData) {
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

    public boolean isInactiveFlag() {
        return inactiveFlag;
    }

    public void setInactiveFlag(boolean inactiveFlag) {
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

    public boolean isInvestor() {
        return investor;
    }

    public void setInvestor(boolean investor) {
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

    public boolean isNoAdd() {
        return noAdd;
    }

    public void setNoAdd(boolean noAdd) {
        this.noAdd = noAdd;
    }

    public double getOpenCredits() {
        return openCredits;
    }

    public void setOpenCredits(double openCredits) {
        this.openCredits = openCredits;
    }

    public double getOpenDebits() {
        return openDebits;
    }

    public void setOpenDebits(double openDebits) {
        this.openDebits = openDebits;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setOrganization(boolean organization) {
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

    public boolean isProposed() {
        return proposed;
    }

    public void setProposed(boolean proposed) {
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

    public boolean isSdUnderRevw() {
        return sdUnderRevw;
    }

    public void setSdUnderRevw(boolean sdUnderRevw) {
        this.sdUnderRevw = sdUnderRevw;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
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

    // The accessor uses an upper-case X while the field is xCoordinate; Gson reads the field, not
    // this method, so the JSON key stays "XCoordinate" whatever the accessor is called.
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

    public void setZexvko(String zexvko) {
        this.zexvko = zexvko;
    }

    public double getDisputeAmount() {
        return disputeAmount;
    }

    public void setDisputeAmount(double disputeAmount) {
        this.disputeAmount = disputeAmount;
    }

    public Boolean getPartSel() {
        return partSel;
    }

    public void setPartSel(Boolean partSel) {
        this.partSel = partSel;
    }

    public MCContractAccountToAttachment getMCContractAccountToAttachment() {
        return mCContractAccountToAttachment;
    }

    public void setMCContractAccountToAttachment(MCContractAccountToAttachment mCContractAccountToAttachment) {
        this.mCContractAccountToAttachment = mCContractAccountToAttachment;
    }

    public void setMcVkont(String mcVkont) {
        this.mcVkont = mcVkont;
    }

    public String getMcVkont() {
        return mcVkont;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setQmnum(String qmnum) {
        this.qmnum = qmnum;
    }

    public String getQmnum() {
        return qmnum;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }
    
    public void setVertrag(String vertrag) {
        this.vertrag = vertrag;
    }

    public String getVertrag() {
        return vertrag;
    }
}
