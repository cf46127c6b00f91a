/*
 * Holds one message record that Gson fills from JSON. Each field carries @SerializedName with the
 * exact, case-sensitive key it is read from, and @Expose so it stays included when the Gson
 * instance is built to skip unannotated fields. Gson writes the private fields directly through
 * reflection, so the getters and setters serve the rest of the code and play no part in the
 * mapping. All eight values are kept as String, the identifiers and the sent date included, so
 * nothing here parses or checks them.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageCenterResult {

    /**
     * The key "Guid" must match the payload exactly; a key spelled differently in the JSON leaves
     * this field null.
     */
    @SerializedName("Guid")
    @Expose
    private String guid;

    @SerializedName("MsgCat")
    @Expose
    private String msgCat;

    @SerializedName("Partner")
    @Expose
    private String partner;

    @SerializedName("MsgCatDesc")
    @Expose
    private String msgCatDesc;

    /**
     * The date stays the raw text of the payload, so ordering by it compares strings unless it is
     * parsed first.
     */
    @SerializedName("SentDate")
    @Expose
    private String sentDate;

    @SerializedName("Vkont")
    @Expose
    private String vkont;

    @SerializedName("MessageId")
    @Expose
    private String messageId;

    @SerializedName("MessageText")
    @Expose
    private String messageText;

    /**
     * Returns whatever Gson or the setter last stored, which is null when the key was absent.
     */
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMsgCat() {
        return msgCat;
    }

    public void setMsgCat(String msgCat) {
        this.msgCat = msgCat;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getMsgCatDesc() {
        return msgCatDesc;
    }

    public void setMsgCatDesc(String msgCatDesc) {
        this.msgCatDesc = msgCatDesc;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getVkont() {
        return vkont;
    }

    public void setVkont(String vkont) {
        this.vkont = vkont;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

}
