/*
 * Maps one address record between JSON and Java through Gson. Each private field is bound to a
 * capitalized JSON key by @SerializedName and is reached only through its getter and setter pair.
 * Every value is kept as a String except NationalIDFlag, which is a boxed Boolean. Fields start
 * null, so any key missing from a parsed payload leaves its field null. By default Gson leaves
 * null fields out when it writes the object back to JSON.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressModel {

    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("AdditionalNo")
    @Expose
    private String additionalNo;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Building")
    @Expose
    private String building;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("CountryID")
    @Expose
    private String countryID;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("Floor")
    @Expose
    private String floor;
    /**
     * Kept as a String, so values with letters or leading zeros pass through unchanged, and no
     * numeric check is done.
     */
    @SerializedName("HouseNo")
    @Expose
    private String houseNo;
    @SerializedName("LanguageID")
    @Expose
    private String languageID;
    @SerializedName("NationalID")
    @Expose
    private String nationalID;
    /**
     * The only non-String field: it is null when "NationalIDFlag" is absent, and unboxing that
     * null throws NullPointerException.
     */
    @SerializedName("NationalIDFlag")
    @Expose
    private Boolean nationalIDFlag;
    /**
     * The lowercase p is only part of the Java name: the JSON key stays "POBox", and the accessors
     * are getPOBox and setPOBox.
     */
    @SerializedName("POBox")
    @Expose
    private String pOBox;
    @SerializedName("POBoxPostalCode")
    @Expose
    private String pOBoxPostalCode;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    @SerializedName("Region")
    @Expose
    private String region;
    @SerializedName("RegionName")
    @Expose
    private String regionName;
    @SerializedName("RoomNo")
    @Expose
    private String roomNo;
    @SerializedName("ShortForm")
    @Expose
    private String shortForm;
    /**
     * A String, unlike NationalIDFlag, so its value has to be compared as text rather than tested
     * as a boolean.
     */
    @SerializedName("StandardFlag")
    @Expose
    private String standardFlag;
    @SerializedName("Street")
    @Expose
    private String street;
    @SerializedName("TaxJurisdictionCode")
    @Expose
    private String taxJurisdictionCode;
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;
    /**
     * Both coordinates arrive as text, so they must be parsed before any numeric use.
     * Double.parseDouble fails on null or non-numeric text.
     */
    @SerializedName("XCoordinates")
    @Expose
    private String xCoordinates;
    @SerializedName("YCoordinates")
    @Expose
    private String yCoordinates;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAdditionalNo() {
        return additionalNo;
    }

    public void setAdditionalNo(String additionalNo) {
        this.additionalNo = additionalNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getLanguageID() {
        return languageID;
    }

    public void setLanguageID(String languageID) {
        this.languageID = languageID;
    }

    public String getNationalID() {
        return nationalID;
    }

    public void setNationalID(String nationalID) {
        this.nationalID = nationalID;
    }

    /**
     * Returns null when the key was missing, so a check such as
     * Boolean.TRUE.equals(getNationalIDFlag()) avoids the exception that unboxing would throw.
     */
    public Boolean getNationalIDFlag() {
        return nationalIDFlag;
    }

    public void setNationalIDFlag(Boolean nationalIDFlag) {
        this.nationalIDFlag = nationalIDFlag;
    }

    public String getPOBox() {
        return pOBox;
    }

    public void setPOBox(String pOBox) {
        this.pOBox = pOBox;
    }

    public String getPOBoxPostalCode() {
        return pOBoxPostalCode;
    }

    public void setPOBoxPostalCode(String pOBoxPostalCode) {
        this.pOBoxPostalCode = pOBoxPostalCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getShortForm() {
        return shortForm;
    }

    public void setShortForm(String shortForm) {
        this.shortForm = shortForm;
    }

    public String getStandardFlag() {
        return standardFlag;
    }

    public void setStandardFlag(String standardFlag) {
        this.standardFlag = standardFlag;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTaxJurisdictionCode() {
        return taxJurisdictionCode;
    }

    public void setTaxJurisdictionCode(String taxJurisdictionCode) {
        this.taxJurisdictionCode = taxJurisdictionCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Keys stay "XCoordinates" and "YCoordinates"; the lowercase x and y exist only in the Java
     * field names.
     */
    public String getXCoordinates() {
        return xCoordinates;
    }

    public void setXCoordinates(String xCoordinates) {
        this.xCoordinates = xCoordinates;
    }

    public String getYCoordinates() {
        return yCoordinates;
    }

    public void setYCoordinates(String yCoordinates) {
        this.yCoordinates = yCoordinates;
    }
}
