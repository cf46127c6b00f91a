/*
 * Holds one entry of the nested results list reached through PropDeclNotification, mapped by Gson
 * from a JSON object. Many of its keys repeat the parent's address keys (Country, City1, Street,
 * PostCode, Floor and others). Others, such as Anlage, Qmnum, Vertrag, McVkont and InstType, also
 * appear on PropertyDeclToDisownProperty and PropertyDeclToDisownPropertyResult. Every field is a
 * String except MdChanged, a Boolean wrapper, so each value is null when its key is missing. The
 * accessors only read and write fields, with no checks and no derived values.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes these private fields directly by reflection, so the getters and setters
 * run only when application code calls them; logic added to an accessor is not applied during
 * parsing.
 */
public class PropDeclNotificationCA {
    /**
     * Uses the same key as the parent PropDeclNotification, but nothing in this class links an
     * entry back to its parent; the pairing exists only through the list that holds the entry.
     */
    @SerializedName("RefNo")
    @Expose
    private String refNo;

    @SerializedName("BpName")
    @Expose
    private String bpName;

    @SerializedName("Addrnumber")
    @Expose
    private String addrnumber;

    @SerializedName("BldSeqNo")
    @Expose
    private String bldSeqNo;

    /**
     * A Boolean wrapper rather than boolean, so a missing or null JSON value stays null instead of
     * becoming false; unboxing it, for example in an if condition, throws NullPointerException in
     * that case.
     */
    @SerializedName("MdChanged")
    @Expose
    private Boolean mdChanged;

   @SerializedName("Country")
   @Expose
   private String country;

   @SerializedName("Qmnum")
   @Expose
   private String qmnum;

   @SerializedName("City1")
    @Expose
    private String city1;

   /**
    * Shares its key with the Anlage field of PropertyDeclToDisownProperty; that class also has a
    * separate ParentAnlage key, which has no counterpart on this entry.
    */
   @SerializedName("Anlage")
    @Expose
    private String anlage;

    @SerializedName("City2")
    @Expose
    private String city2;

    @SerializedName("InstType")
    @Expose
    private String instType;

    @SerializedName("Street")
    @Expose
    private String street;

    @SerializedName("InstTypeDesc")
    @Expose
    private String instTypeDesc;

    /**
     * The key is CcPartner here but CcPartnerId on PropDeclNotification, so the parent's value and
     * this one do not line up by name.
     */
    @SerializedName("CcPartner")
    @Expose
    private String ccPartner;

    @SerializedName("PostCode")
    @Expose
    private String postCode;

    @SerializedName("Building")
    @Expose
    private String building;

    @SerializedName("McPartner")
    @Expose
    private String mcPartner;

    @SerializedName("McVkont")
    @Expose
    private String mcVkont;

    @SerializedName("AdditionalNo")
    @Expose
    private String additionalNo;

    @SerializedName("Vertrag")
    @Expose
    private String vertrag;

    @SerializedName("BuildingName")
    @Expose
    private String buildingName;

    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;

    @SerializedName("Region")
    @Expose
    private String region;

    /**
     * CbCapVal has no counterpart key on PropertyDeclToDisownProperty, so a request object cannot
     * carry it, although PropertyDeclToDisownPropertyResult does have the key.
     */
    @SerializedName("CbCapVal")
    @Expose
    private String cbCapVal;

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

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getAddrnumber() {
        return addrnumber;
    }

    public void setAddrnumber(String addrnumber) {
        this.addrnumber = addrnumber;
    }

    public String getBldSeqNo() {
        return bldSeqNo;
    }

    public void setBldSeqNo(String bldSeqNo) {
        this.bldSeqNo = bldSeqNo;
    }

    /**
     * Returns the wrapper as stored; Boolean.TRUE.equals(getMdChanged()) treats null as false
     * without risking a NullPointerException.
     */
    public Boolean getMdChanged() {
        return mdChanged;
    }

    public void setMdChanged(Boolean mdChanged) {
        this.mdChanged = mdChanged;
    }

        public String getCountry() {
            return country;
    }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getQmnum() {
        return qmnum;
    }

        public void setQmnum(String qmnum) {
            this.qmnum = qmnum;
        }

        public String getCity1() {
            return city1;
        }

        public void setCity1(String city1) {
            this.city1 = city1;
        }

        public String getAnlage() {
        return anlage;
    }

        public void setAnlage(String anlage) {
            this.anlage = anlage;
        }

        public String getCity2() {
            return city2;
        }

        public void setCity2(String city2) {
            this.city2 = city2;
        }

        public String getInstType() {
            return instType;
        }

        public void setInstType(String instType) {
            this.instType = instType;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getInstTypeDesc() {
            return instTypeDesc;
        }

        public void setInstTypeDesc(String instTypeDesc) {
            this.instTypeDesc = instTypeDesc;
        }

        public String getCcPartner() {
            return ccPartner;
        }

        public void setCcPartner(String ccPartner) {
            this.ccPartner = ccPartner;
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

        public String getMcPartner() {
            return mcPartner;
        }

        public void setMcPartner(String mcPartner) {
            this.mcPartner = mcPartner;
        }

        public String getMcVkont() {
            return mcVkont;
        }

        public void setMcVkont(String mcVkont) {
            this.mcVkont = mcVkont;
        }

        public String getAdditionalNo() {
            return additionalNo;
        }

        public void setAdditionalNo(String additionalNo) {
            this.additionalNo = additionalNo;
        }

        public String getVertrag() {
            return vertrag;
        }

        public void setVertrag(String vertrag) {
            this.vertrag = vertrag;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getSubscriptionNo() {
            return subscriptionNo;
        }

        public void setSubscriptionNo(String subscriptionNo) {
            this.subscriptionNo = subscriptionNo;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
        public String getCbCapVal() {
            return cbCapVal;
        }

        public void setCbCapVal(String cbCapVal) {
            this.cbCapVal = cbCapVal;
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
}
