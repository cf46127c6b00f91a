/*
 * Gson request body with six String fields: a ticket code and description, a mobile number, a
 * latitude and longitude, and an attachment ID. Each is sent under its capitalized key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayLoadAlkahrabaFriendRequest {

    @Expose
    @SerializedName("TicketCode")
    private String ticketCode;

    @Expose
    @SerializedName("TicketDescription")
    private String ticketDescription;

    @Expose
    @SerializedName("Mobile")
    private String mobile;

    /**
     * Coordinates are sent as text, so the caller formats them; nothing here checks their range or
     * number format.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;

    @Expose
    @SerializedName("Longitude")
    private String longitude;

    /**
     * Carries only an ID, not file content. A null value is left out of Gson output by default
     * rather than sent as null.
     */
    @Expose
    @SerializedName("AttachmentId")
    private String attachmentId;


    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public void setTicketDescription(String ticketDescription) {
        this.ticketDescription = ticketDescription;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

}
