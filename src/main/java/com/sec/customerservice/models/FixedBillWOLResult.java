/*
 * Holds one bill record parsed by Gson: account and contract identifiers, an amount and reason, a
 * status, a start-to-end month and year range, and subscribe and unsubscribe flags. Every field is
 * either a String or a Boolean, and both types are Serializable, so the whole object can be
 * written out. Accessors are plain, with no conversion or checks.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "d" object of FixedBillWOL. Serializable because QuickServicesActivity passes it to
 * FixedBillwolActivity as the "BillHistHdr" extra. The flags are boxed, so they are null when
 * the key is absent; unboxing them without a check throws NullPointerException.
 */
public class FixedBillWOLResult implements Serializable {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;
    @SerializedName("Contract")
    @Expose
    private String contract;
    /**
     * Amount is text, so any arithmetic or formatting needs parsing first, and a null or
     * non-numeric value makes that parsing fail.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Reason")
    @Expose
    private String reason;
    /**
     * The period is split into four Strings. Building a date or comparing start against end
     * requires parsing each part, and nothing here checks that start precedes end.
     */
    @SerializedName("StartMonth")
    @Expose
    private String startMonth;
    @SerializedName("StartYear")
    @Expose
    private String startYear;
    @SerializedName("EndMonth")
    @Expose
    private String endMonth;
    @SerializedName("EndYear")
    @Expose
    private String endYear;
    /**
     * These are two independent flags rather than one state, so both can be true, both false or
     * both null, and readers must handle every combination.
     */
    @SerializedName("SubscribeFlag")
    @Expose
    private Boolean subscribeFlag;
    @SerializedName("UnsubscribeFlag")
    @Expose
    private Boolean unsubscribeFlag;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public Boolean getSubscribeFlag() {
        return subscribeFlag;
    }

    public void setSubscribeFlag(Boolean subscribeFlag) {
        this.subscribeFlag = subscribeFlag;
    }

    public Boolean getUnsubscribeFlag() {
        return unsubscribeFlag;
    }

    public void setUnsubscribeFlag(Boolean unsubscribeFlag) {
        this.unsubscribeFlag = unsubscribeFlag;
    }

}
