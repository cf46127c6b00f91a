/*
 * Describes one result row of a premise search as read by Gson, with PascalCase JSON keys such as
 * MoveInAllowed and SubscriptionNo. Flags are Boolean wrappers and every other value is a String,
 * so the class stores exactly what the JSON carries and leaves parsing to callers.
 * PremiseSearchSetResponse lists these rows, and PremiseSearchSetRespAdapter unwraps the outer d
 * object around that list.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiseSearchSet {

    /**
     * These flags are Boolean, not boolean, so a key missing from the JSON leaves null. A test
     * such as if (set.getMoveInAllowed()) then throws NullPointerException on unboxing, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @Expose
    @SerializedName("MoveInAllowed")
    private Boolean moveInAllowed;
    @Expose
    @SerializedName("PremiseAllowed")
    private Boolean premiseAllowed;
    /**
     * Kept as a String, so no unit or numeric conversion happens here.
     */
    @Expose
    @SerializedName("BreakerCapacity")
    private String breakerCapacity;
    @Expose
    @SerializedName("DeclareFlag")
    private Boolean declareFlag;
    @Expose
    @SerializedName("OrgFlag")
    private Boolean orgFlag;
    /**
     * OwnerFlag is typed String, unlike the Boolean flags around it, so any check on it must be a
     * string comparison rather than an unboxing.
     */
    @Expose
    @SerializedName("OwnerFlag")
    private String ownerFlag;
    @Expose
    @SerializedName("CollCustomer")
    private Boolean collCustomer;
    @Expose
    @SerializedName("City")
    private String city;
    /**
     * The balance stays a String, so arithmetic on it needs parsing, and that parsing fails on a
     * null or non-numeric value.
     */
    @Expose
    @SerializedName("MCOpenBalance")
    private String mCOpenBalance;
    @Expose
    @SerializedName("PartnerNo")
    private String partnerNo;
    /**
     * The rate category code and its description are separate fields, and setting one does not
     * fill the other.
     */
    @Expose
    @SerializedName("RateCategory")
    private String rateCategory;
    @Expose
    @SerializedName("CityCode")
    private String cityCode;
    /**
     * Identifiers such as contract account, contract, installation and premise are strings, so
     * leading zeros survive the round trip through Gson.
     */
    @Expose
    @SerializedName("ContractAccount")
    private String contractAccount;
    @Expose
    @SerializedName("RateCategoryDesc")
    private String rateCategoryDesc;
    @Expose
    @SerializedName("Contract")
    private String contract;
    @Expose
    @SerializedName("PartnerType")
    private String partnerType;
    /**
     * Region and city each come as an ID and a name in separate fields, and this class never
     * cross-checks the pair.
     */
    @Expose
    @SerializedName("RegionId")
    private String regionId;
    @Expose
    @SerializedName("PartnerName")
    private String partnerName;
    @Expose
    @SerializedName("Premise")
    private String premise;
    @Expose
    @SerializedName("RegionName")
    private String regionName;
    @Expose
    @SerializedName("Installation")
    private String installation;
    /**
     * MeterNo and SubscriptionNo are plain strings with no format check in their setters.
     */
    @Expose
    @SerializedName("MeterNo")
    private String meterNo;
    @Expose
    @SerializedName("SubscriptionNo")
    private String subscriptionNo;
    /**
     * Address is free text in one string, unlike Premise, which nests an AddressModel.
     */
    @Expose
    @SerializedName("Address")
    private String address;

    /**
     * Each accessor below only returns or replaces one field, so a setter never changes another
     * field and a getter never converts its value.
     */
    public Boolean getMoveInAllowed() {
        return moveInAllowed;
    }

    public void setMoveInAllowed(Boolean moveInAllowed) {
        this.moveInAllowed = moveInAllowed;
    }

    public Boolean getPremiseAllowed() {
        return premiseAllowed;
    }

    public void setPremiseAllowed(Boolean premiseAllowed) {
        this.premiseAllowed = premiseAllowed;
    }

    public String getBreakerCapacity() {
        return breakerCapacity;
    }

    public void setBreakerCapacity(String breakerCapacity) {
        this.breakerCapacity = breakerCapacity;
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

    /**
     * Returns null, not false, when CollCustomer was absent from the JSON.
     */
    public Boolean getCollCustomer() {
        return collCustomer;
    }

    public void setCollCustomer(Boolean collCustomer) {
        this.collCustomer = collCustomer;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMCOpenBalance() {
        return mCOpenBalance;
    }

    public void setMCOpenBalance(String mCOpenBalance) {
        this.mCOpenBalance = mCOpenBalance;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getRateCategory() {
        return rateCategory;
    }

    public void setRateCategory(String rateCategory) {
        this.rateCategory = rateCategory;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getRateCategoryDesc() {
        return rateCategoryDesc;
    }

    public void setRateCategoryDesc(String rateCategoryDesc) {
        this.rateCategoryDesc = rateCategoryDesc;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
