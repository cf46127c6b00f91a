/*
 * Holds one building's property record as Gson reads and writes it. Each field is bound to a
 * capitalised JSON key by @SerializedName, and the no-args constructor lets Gson create the object
 * before filling its fields. Scalar identifiers sit beside three child lists (declarations,
 * additional declarations and attachments), each carried as a plain JSON array. Nothing is
 * validated, so any key missing from the input leaves its field null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingPropertys {
    @SerializedName("PropertyAddress")
    @Expose
    private PropertyAddress propertyAddress;
    /**
     * DeclType, BldSeqNo, RefNo and CcPartnerId use the same JSON keys as the matching fields of
     * BuildingToAttachment, so these values keep their names when moved between the two types.
     */
    @SerializedName("DeclType")
    @Expose
    private String declType;
    @SerializedName("BldSeqNo")
    @Expose
    private String bldSeqNo;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("CcPartnerId")
    @Expose
    private String ccPartnerId;
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("Building")
    @Expose
    private String building;
    /**
     * Starts as null, not an empty list, so an absent key and an empty array stay distinct: absent
     * leaves null, while [] gives an empty list. Callers must check for null before iterating.
     */
    @SerializedName("BuildingToPropertyDecl")
    @Expose
    private List<BuildingToPropertyDecl> buildingToPropertyDecl = null;
    @SerializedName("BuildingToPropertyDeclAddtnl")
    @Expose
    private List<BuildingToPropertyDeclAddtnl> buildingToPropertyDeclAddtnl = null;
    @SerializedName("BuildingToAttachment")
    @Expose
    private List<BuildingToAttachment> buildingToAttachment = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public BuildingPropertys() {
    }

    public PropertyAddress getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(PropertyAddress propertyAddress) {
        this.propertyAddress = propertyAddress;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCcPartnerId() {
        return ccPartnerId;
    }

    public void setCcPartnerId(String ccPartnerId) {
        this.ccPartnerId = ccPartnerId;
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

    /**
     * Returns the stored list itself rather than a copy, so adding to it changes this object.
     */
    public List<BuildingToPropertyDecl> getBuildingToPropertyDecl() {
        return buildingToPropertyDecl;
    }

    /**
     * Keeps the caller's reference without copying. With Gson's default settings, a null here
     * makes the key disappear from the output instead of being written as null.
     */
    public void setBuildingToPropertyDecl(List<BuildingToPropertyDecl> buildingToPropertyDecl) {
        this.buildingToPropertyDecl = buildingToPropertyDecl;
    }

    public List<BuildingToPropertyDeclAddtnl> getBuildingToPropertyDeclAddtnl() {
        return buildingToPropertyDeclAddtnl;
    }

    public void setBuildingToPropertyDeclAddtnl(List<BuildingToPropertyDeclAddtnl> buildingToPropertyDeclAddtnl) {
        this.buildingToPropertyDeclAddtnl = buildingToPropertyDeclAddtnl;
    }

    public List<BuildingToAttachment> getBuildingToAttachment() {
        return buildingToAttachment;
    }

    public void setBuildingToAttachment(List<BuildingToAttachment> buildingToAttachment) {
        this.buildingToAttachment = buildingToAttachment;
    }

}
