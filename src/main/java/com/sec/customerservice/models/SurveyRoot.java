/*
 * Gathers the survey answers as a list of SurveyRes, together with the DeviceType, PartnerNo,
 * AppVersion, Comments and DeviceID strings. It is carried under SurveyPost's "d" key. Values go
 * in through the setters and come back through the getters. Gson maps each field by its
 * @SerializedName, so the capitalized Java field names play no part in the JSON.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyRoot {
    @Expose
    @SerializedName("SurveyAnswer")
    private List<SurveyRes> surveyAnswer = null;
    @Expose
    @SerializedName("DeviceType")
    private String DeviceType;
    @Expose
    @SerializedName("PartnerNo")
    private String PartnerNo;
    @Expose
    @SerializedName("AppVersion")
    private String AppVersion;
    @Expose
    @SerializedName("Comments")
    private String Comments;

    @SerializedName("DeviceID")
    @Expose
    private String deviceID;

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setPartnerNo(String partnerNo) {
        PartnerNo = partnerNo;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getPartnerNo() {
        return PartnerNo;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public List<SurveyRes> getSurveyAnswer() {
        return surveyAnswer;
    }

    public void setSurveyAnswer(List<SurveyRes> surveyAnswer) {
        this.surveyAnswer = surveyAnswer;
    }
}
