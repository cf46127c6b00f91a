/*
 * Builds the JSON body of a ticket request through Gson, pairing each field with the key in its
 * @SerializedName, for example ticketSource with TicketSource and bpName with BpName. Callers set
 * the values they need, and unset fields stay null so a default Gson omits them. RequestFrom is
 * the exception, because it starts as "03". The getter for RequestFrom returns a different string
 * from the one Gson writes, so code that reads it back must know which form it holds.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayLoadTawasulRequest {
    @Expose
    @SerializedName("AccountID")
    private String AccountID;
    @Expose
    @SerializedName("Vkont")
    private String Vkont;
    @Expose
    @SerializedName("TicketCode")
    private String TicketCode;
    @Expose
    @SerializedName("TicketDescription")
    private String TicketDescription;
    /**
     * Each new instance starts with "03". Gson writes this field value itself, so the RequestFrom
     * key carries 03 unless setRequestFrom has replaced it.
     */
    @Expose
    @SerializedName("RequestFrom")
    private String RequestFrom ="03";
    /**
     * Starts out null explicitly, so with a default Gson the AttachmentId key is absent from the
     * body rather than sent as null.
     */
    @Expose
    @SerializedName("AttachmentId")
    private String AttachmentId=null;
    @Expose
    @SerializedName("Installation")
    private String Installation;
    @Expose
    @SerializedName("UdsNumber")
    private String UdsNumber;
    @Expose
    @SerializedName("BpName")
    private String bpName;
    /**
     * The image content and its extension are separate strings, and nothing here checks that one
     * is set when the other is.
     */
    @Expose
    @SerializedName("ImageFile")
    private String imageFile;
    @Expose
    @SerializedName("ImageExtension")
    private String imageExtension;
    /**
     * Coordinates are kept as strings, so this class does no numeric parsing or range check on
     * them.
     */
    @Expose
    @SerializedName("Latitude")
    private String Latitude;
    @Expose
    @SerializedName("Longitude")
    private String Longitude;
    @Expose
    @SerializedName("Mobile")
    private String mobile;
    @Expose
    @SerializedName("TicketNumber")
    private String ticketNumber;
    @Expose
    @SerializedName("TicketSource")
    private String ticketSource;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTicketSource() {
        return ticketSource;
    }

    public void setTicketSource(String ticketSource) {
        this.ticketSource = ticketSource;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getImageExtension() {
        return imageExtension;
    }

    public void setImageExtension(String imageExtension) {
        this.imageExtension = imageExtension;
    }


    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getUdsNumber() {
        return UdsNumber;
    }

    public void setUdsNumber(String udsNumber) {
        UdsNumber = udsNumber;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    /**
     * Wraps the stored value in single quotes, so the default gives '03' while the JSON holds 03.
     * A null value gives the text null inside quotes, that is 'null'.
     */
    public String getRequestFrom() {
        return "'"+RequestFrom +"'";
    }

    public void setRequestFrom(String reqeustFrom) {
        RequestFrom = reqeustFrom;
    }


    public String getInstallation() {
        return Installation;
    }

    public void setInstallation(String installation) {
        Installation = installation;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setVkont(String vkont) {
        Vkont = vkont;
    }

    public void setTicketCode(String ticketCode) {
        TicketCode = ticketCode;
    }

    public void setTicketDescription(String ticketDescription) {
        TicketDescription = ticketDescription;
    }

    public String getAccountID() {
        return AccountID;
    }

    public String getVkont() {
        return Vkont;
    }

    public String getTicketCode() {
        return TicketCode;
    }

    public String getTicketDescription() {
        return TicketDescription;
    }
}
