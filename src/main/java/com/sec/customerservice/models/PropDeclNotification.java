/*
 * Holds one record that Gson maps from a JSON object, one for each entry in
 * PropDeclNotificationResp's results list. It carries header values (totals, RefNo, Erdat) and a
 * set of address keys, all kept as strings. Each JSON key is bound to a field by @SerializedName,
 * so renaming a Java field is harmless, but changing a key string breaks the mapping. The nested
 * PropDeclNotificationToNotificationCA object holds this record's own results list of
 * PropDeclNotificationCA entries, which gives a two-level tree: notification first, then its CA
 * list. Nothing is validated and no call order is needed; any field whose key is missing stays
 * null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropDeclNotification {

   /**
    * Counts are held as String, so nothing is parsed here, and Gson also accepts a JSON number for
    * a String field by storing its text; code doing arithmetic must parse the value and handle
    * null or non-numeric text.
    */
   @SerializedName("TotalBuildings")
   @Expose
   private String totalBuildings;

    @SerializedName("DeclType")
    @Expose
    private String declType;

    @SerializedName("TotalCa")
    @Expose
    private String totalCa;

    /**
     * The same RefNo key name appears on each nested PropDeclNotificationCA entry, but nothing
     * here checks that the two values agree.
     */
    @SerializedName("RefNo")
    @Expose
    private String refNo;

   @SerializedName("Erdat")
   @Expose
   private String erdat;

   @SerializedName("Addrnumber")
   @Expose
   private String addrnumber;

   @SerializedName("Country")
   @Expose
   private String country;

    @SerializedName("City1")
    @Expose
    private String city1;

    @SerializedName("City2")
    @Expose
    private String city2;

    @SerializedName("Street")
    @Expose
    private String street;

    @SerializedName("PostCode")
    @Expose
    private String postCode;

    /**
     * Bound to CcPartnerId, whereas PropDeclNotificationCA and the disown classes use the key
     * CcPartner, so copying between them needs the names mapped by hand.
     */
    @SerializedName("CcPartnerId")
    @Expose
    private String ccPartnerId;

    @SerializedName("Building")
    @Expose
    private String building;

    @SerializedName("AdditionalNo")
    @Expose
    private String additionalNo;

    @SerializedName("BuildingName")
    @Expose
    private String buildingName;

    @SerializedName("Region")
    @Expose
    private String region;

    @SerializedName("Floor")
    @Expose
    private String floor;

    @SerializedName("Roomnumber")
    @Expose
    private String roomnumber;

    @SerializedName("BlockNo")
    @Expose
    private String blockNo;

    @SerializedName("PlotNo")
    @Expose
    private String plotNo;

    @SerializedName("PlanNo")
    @Expose
    private String planNo;

    @SerializedName("Vbsart")
    @Expose
    private String vbsart;

    /**
     * The nested list is wrapped in an object whose results key holds the array, not given as a
     * bare array; when this key is absent the field stays null.
     */
    @SerializedName("PropDeclNotificationToNotificationCA")
    @Expose
    private PropDeclNotificationToNotificationCA propDeclNotificationToNotificationCA;

    public String getCcPartnerId() {
        return ccPartnerId;
    }

    public void setCcPartnerId(String ccPartnerId) {
        this.ccPartnerId = ccPartnerId;
    }

    public String getTotalBuildings() {
        return totalBuildings;
    }

    public void setTotalBuildings(String totalBuildings) {
        this.totalBuildings = totalBuildings;
    }
    public String getDeclType() {
        return declType;
    }

    public void setDeclType(String declType) {
        this.declType = declType;
    }
    public String getTotalCa() {
        return totalCa;
    }

    public void setTotalCa(String totalCa) {
        this.totalCa = totalCa;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getErdat() {
        return erdat;
    }

    public void setErdat(String erdat) {
        this.erdat = erdat;
    }
    public String getAddrnumber() {
        return addrnumber;
    }

    public void setAddrnumber(String addrnumber) {
        this.addrnumber = addrnumber;
    }


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getAdditionalNo() {
        return additionalNo;
    }

    public void setAdditionalNo(String additionalNo) {
        this.additionalNo = additionalNo;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    public String getVbsart() {
        return vbsart;
    }

    public void setVbsart(String vbsart) {
        this.vbsart = vbsart;
    }
    /**
     * Returns the wrapper, not the list, so reaching the CA entries takes
     * getPropDeclNotificationToNotificationCA().getResults(), and either step can give null.
     */
    public PropDeclNotificationToNotificationCA getPropDeclNotificationToNotificationCA() {
        return propDeclNotificationToNotificationCA;
    }

    public void setPropDeclNotificationToNotificationCA(PropDeclNotificationToNotificationCA propDeclNotificationToNotificationCA) {
        this.propDeclNotificationToNotificationCA = propDeclNotificationToNotificationCA;
    }
}
