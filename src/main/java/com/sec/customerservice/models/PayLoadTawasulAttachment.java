/*
 * Carries one attachment record for Gson, with JSON keys that match the capitalized field names
 * exactly, such as FileContent and TicketCode; all six fields are strings set through plain
 * setters.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayLoadTawasulAttachment {

    @Expose
    @SerializedName("FileContent")
    private String FileContent;
    @Expose
    @SerializedName("AccountID")
    private String AccountID;
    @Expose
    @SerializedName("FileIdentifier")
    private String FileIdentifier;
    @Expose
    @SerializedName("TicketCode")
    private String TicketCode;
    @Expose
    @SerializedName("FileName")
    private String FileName;
    /**
     * The explicit null is the same as the default, and under Gson's default settings a null
     * AttachmentId is left out of the JSON.
     */
    @Expose
    @SerializedName("AttachmentId")
    private String AttachmentId=null;

    public String getAccountID() {
        return AccountID;
    }

    /**
     * The fields start with a capital and the parameters with a lowercase letter, which is why
     * assignment without this. works; a parameter renamed to match its field would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getFileIdentifier() {
        return FileIdentifier;
    }

    public void setFileIdentifier(String fileIdentifier) {
        FileIdentifier = fileIdentifier;
    }

    public String getTicketCode() {
        return TicketCode;
    }

    public void setTicketCode(String ticketCode) {
        TicketCode = ticketCode;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getFileContent() {
        return FileContent;
    }

    public void setFileContent(String fileContent) {
        FileContent = fileContent;
    }
}
