/*
 * Holds the building property record as it comes back in a response, after it is unwrapped from
 * BuildingPropertysRespAdapter. It carries the same scalar keys as BuildingPropertys plus Source,
 * but its three child collections are typed differently. Attachments and additional declarations
 * are single objects, and declarations go through BuildingToPropertyDeclList. With Gson's default
 * binding, those keys are read as JSON objects, not the plain arrays BuildingPropertys uses, so
 * one payload shape does not fit both classes.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingPropertysResp {

    @SerializedName("PropertyAddress")
    @Expose
    private PropertyAddress propertyAddress;

    /**
     * Source exists only in this response type; BuildingPropertys has no field for it.
     */
    @SerializedName("Source")
    @Expose
    private String source;

    @SerializedName("CcPartnerId")
    @Expose
    private String ccPartnerId;
    @SerializedName("DeclType")
    @Expose
    private String declType;
    @SerializedName("BldSeqNo")
    @Expose
    private String bldSeqNo;
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("Building")
    @Expose
    private String building;
    @SerializedName("Role")
    @Expose
    private String role;
    /**
     * This is one attachment object, not the List used in BuildingPropertys. The declaration order
     * of fields does not matter, because Gson matches keys by name only.
     */
    @SerializedName("BuildingToAttachment")
    @Expose
    private BuildingToAttachment buildingToAttachment;
    @SerializedName("BuildingToPropertyDeclAddtnl")
    @Expose
    private BuildingToPropertyDeclAddtnl buildingToPropertyDeclAddtnl;
    /**
     * Typed as a wrapper class rather than a List, so the JSON under BuildingToPropertyDecl is
     * read as an object whose shape BuildingToPropertyDeclList defines.
     */
    @SerializedName("BuildingToPropertyDecl")
    @Expose
    private BuildingToPropertyDeclList buildingToPropertyDecl;

    /**
     * No args constructor for use in serialization
     * 
     */
    public BuildingPropertysResp() {
    }

    public PropertyAddress getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(PropertyAddress propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public String getCcPartnerId() {
        return ccPartnerId;
    }

    public void setCcPartnerId(String ccPartnerId) {
        this.ccPartnerId = ccPartnerId;
    }

    public String getDeclType() {
        return declType;
    }

    public void setDeclType(String declType) {
        this.declType = declType;
    }

    public String getBldSeqNo() {
        return bldSeqNo;
    }

    public void setBldSeqNo(String bldSeqNo) {
        this.bldSeqNo = bldSeqNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public BuildingToAttachment getBuildingToAttachment() {
        return buildingToAttachment;
    }

    public void setBuildingToAttachment(BuildingToAttachment buildingToAttachment) {
        this.buildingToAttachment = buildingToAttachment;
    }

    public BuildingToPropertyDeclAddtnl getBuildingToPropertyDeclAddtnl() {
        return buildingToPropertyDeclAddtnl;
    }

    public void setBuildingToPropertyDeclAddtnl(BuildingToPropertyDeclAddtnl buildingToPropertyDeclAddtnl) {
        this.buildingToPropertyDeclAddtnl = buildingToPropertyDeclAddtnl;
    }

    public BuildingToPropertyDeclList getBuildingToPropertyDecl() {
        return buildingToPropertyDecl;
    }

    public void setBuildingToPropertyDecl(BuildingToPropertyDeclList buildingToPropertyDecl) {
        this.buildingToPropertyDecl = buildingToPropertyDecl;
    }

    public String getSource() {
        return source;
    }

    /**
     * Like every setter here, it stores the value as given with no check, and a null clears the
     * field.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
