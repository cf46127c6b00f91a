/*
 * Gson model of one office entry. The office is placed under a region and a department, each given
 * as an ID with a description, and carries its longitude and latitude.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One office record of OfficeLocationsAdapter's "results" array. Coordinates arrive as text.
 */
public class OfficeLocationsResult {

    /**
     * IDs are Strings, so matching offices to a region or department compares text exactly,
     * including case and any leading zeros.
     */
    @SerializedName("RegionId")
    @Expose
    private String regionId;
    @SerializedName("RegionDesc")
    @Expose
    private String regionDesc;
    @SerializedName("DeptId")
    @Expose
    private String deptId;
    @SerializedName("DeptDesc")
    @Expose
    private String deptDesc;
    @SerializedName("OfficeId")
    @Expose
    private String officeId;
    /**
     * OfficeDesc is the only descriptive label for the office itself; OfficeId is its key.
     */
    @SerializedName("OfficeDesc")
    @Expose
    private String officeDesc;
    /**
     * Longitude is declared before Latitude, so code that takes a (latitude, longitude) pair must
     * swap the order. Both values must be parsed with Double.parseDouble, which throws on null or
     * non-numeric text.
     */
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Latitude")
    @Expose
    private String latitude;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionDesc() {
        return regionDesc;
    }

    public void setRegionDesc(String regionDesc) {
        this.regionDesc = regionDesc;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeDesc() {
        return officeDesc;
    }

    public void setOfficeDesc(String officeDesc) {
        this.officeDesc = officeDesc;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

}
