/*
 * Maps one bill message from JSON: the contract account it belongs to, a MessageId, a DisplaySeq
 * and the message text itself.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillMessage implements Serializable {

    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    /**
     * These are Integer wrappers, so a message without DisplaySeq holds null, and sorting by
     * getDisplaySeq with a natural-order comparator would then throw NullPointerException; callers
     * must handle that case.
     */
    @SerializedName("MessageId")
    @Expose
    private Integer messageId;
    @SerializedName("DisplaySeq")
    @Expose
    private Integer displaySeq;
    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public Integer getDisplaySeq() {
        return displaySeq;
    }

    public void setDisplaySeq(Integer displaySeq) {
        this.displaySeq = displaySeq;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
