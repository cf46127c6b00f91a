/*
 * Gson model for one row of the overview reply, reached through
 * AccountOverview.getD().getResults(). Each of its twenty-three fields is bound to a capitalised
 * JSON key through @SerializedName and has a plain getter and setter with no conversion or
 * checking. Identifiers, coordinates and money figures are all Strings; only the two move dates
 * are typed Object.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountOverviewResult {

    @Expose
    @SerializedName("AccountID")
    private String accountID;
    @Expose
    @SerializedName("PremiseID")
    private String premiseID;
    @Expose
    @SerializedName("InstallationID")
    private String installationID;
    @Expose
    @SerializedName("OwnerBp")
    private String ownerBp;
    @Expose
    @SerializedName("OwnerName")
    private String ownerName;
    @Expose
    @SerializedName("TenantBp")
    private String tenantBp;
    @Expose
    @SerializedName("Beneficiary")
    private String beneficiary;
    @Expose
    @SerializedName("ContractAccountID")
    private String contractAccountID;
    @Expose
    @SerializedName("ContractID")
    private String contractID;
    /**
     * Latitude and Longitude are text, so any map or distance code must parse them; a blank or
     * malformed value fails at that parse, not during deserialization.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    @Expose
    @SerializedName("Longitude")
    private String longitude;
    @Expose
    @SerializedName("PremiseAddress")
    private String premiseAddress;
    @Expose
    @SerializedName("Role")
    private String role;
    @Expose
    @SerializedName("City1")
    private String city1;
    @Expose
    @SerializedName("City2")
    private String city2;
    /**
     * Typed Object, so Gson picks the Java type from the JSON token: a string becomes String, a
     * number Double, an object a LinkedTreeMap, an array an ArrayList, and JSON null stays null.
     * Check the runtime type before casting.
     */
    @Expose
    @SerializedName("MoveInDate")
    private Object moveInDate;
    @Expose
    @SerializedName("MoveOutDate")
    private Object moveOutDate;
    @Expose
    @SerializedName("MeterNo")
    private String meterNo;
    @Expose
    @SerializedName("SubscriptionNo")
    private String subscriptionNo;
    /**
     * Kept verbatim as a String, so the value reaches callers exactly as sent in the reply.
     */
    @Expose
    @SerializedName("BreakerCapacity")
    private String breakerCapacity;
    /**
     * SDAmount and OpenBalance are strings like the matching keys in AccountBPBalance; parse them
     * before comparing or adding.
     */
    @Expose
    @SerializedName("SDAmount")
    private String sDAmount;
    @Expose
    @SerializedName("OpenBalance")
    private String openBalance;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    /**
     * The accessors are not in field order; Gson reads and writes the fields directly, so method
     * order and names have no effect on the JSON.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPremiseAddress() {
        return premiseAddress;
    }

    public void setPremiseAddress(String premiseAddress) {
        this.premiseAddress = premiseAddress;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public String getContractAccountID() {
        return contractAccountID;
    }

    public void setContractAccountID(String contractAccountID) {
        this.contractAccountID = contractAccountID;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getPremiseID() {
        return premiseID;
    }

    public void setPremiseID(String premiseID) {
        this.premiseID = premiseID;
    }

    public String getInstallationID() {
        return installationID;
    }

    public void setInstallationID(String installationID) {
        this.installationID = installationID;
    }

    public String getOwnerBp() {
        return ownerBp;
    }

    public void setOwnerBp(String ownerBp) {
        this.ownerBp = ownerBp;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTenantBp() {
        return tenantBp;
    }

    public void setTenantBp(String tenantBp) {
        this.tenantBp = tenantBp;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    /**
     * Returns whatever object Gson built for MoveInDate, so its runtime type can vary between
     * replies.
     */
    public Object getMoveInDate() {
        return moveInDate;
    }

    public void setMoveInDate(Object moveInDate) {
        this.moveInDate = moveInDate;
    }

    /**
     * Same as getMoveInDate: the returned type depends on the JSON token that was read.
     */
    public Object getMoveOutDate() {
        return moveOutDate;
    }

    public void setMoveOutDate(Object moveOutDate) {
        this.moveOutDate = moveOutDate;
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

    public String getBreakerCapacity() {
        return breakerCapacity;
    }

    public void setBreakerCapacity(String breakerCapacity) {
        this.breakerCapacity = breakerCapacity;
    }

    public String getSDAmount() {
        return sDAmount;
    }

    public void setSDAmount(String sDAmount) {
        this.sDAmount = sDAmount;
    }

    public String getOpenBalance() {
        return openBalance;
    }

    public void setOpenBalance(String openBalance) {
        this.openBalance = openBalance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
