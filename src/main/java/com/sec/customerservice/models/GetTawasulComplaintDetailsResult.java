/*
 * Holds the full record of one complaint ticket as read from JSON by Gson. It includes ticket
 * numbers and codes, status and descriptions, and the contract, account, installation and premise
 * identifiers. It also holds a month and year range, amount and currency, payment plan and IBAN,
 * and creation and action date strings. GetTawasulComplaintDetails wraps it under the key "d".
 * Nearly every field is a String copied as received; one is a Boolean and one is an untyped
 * Object. No field is parsed, checked or derived from another, and each getter and setter only
 * reads or replaces its field.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTawasulComplaintDetailsResult {

    /**
     * A Boolean wrapper: null when the key is missing or null in the JSON, so getUnsubscribe()
     * must be null-checked before unboxing.
     */
    @SerializedName("Unsubscribe")
    @Expose
    private Boolean unsubscribe;
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;
    /**
     * Both a TawasulTicketNumber and a UserRequestNo are kept. Nothing here links the two, and
     * either may be null independently.
     */
    @SerializedName("TawasulTicketNumber")
    @Expose
    private String tawasulTicketNumber;
    @SerializedName("TicketCode")
    @Expose
    private String ticketCode;
    @SerializedName("TicketCodeDescription")
    @Expose
    private String ticketCodeDescription;
    /**
     * Contract, Installation, Premise and PartnerNo are plain identifier strings stored as
     * received; no lookup or format check happens here.
     */
    @SerializedName("Contract")
    @Expose
    private String contract;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("Installation")
    @Expose
    private String installation;
    @SerializedName("ActionDescription")
    @Expose
    private String actionDescription;
    @SerializedName("TicketDescription")
    @Expose
    private String ticketDescription;
    /**
     * TicketStatus and Status are separate JSON keys with separate fields, and setting one does
     * not change the other.
     */
    @SerializedName("TicketStatus")
    @Expose
    private String ticketStatus;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("NotificationNo")
    @Expose
    private String notificationNo;
    @SerializedName("Premise")
    @Expose
    private String premise;
    /**
     * The period is kept as four separate strings: start month, start year, end month and end
     * year. There is no check that the start precedes the end or that the values are numeric.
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
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * GetTawasulComplaintResult maps the same ProcessType key, so a summary and its details carry
     * this value under one name.
     */
    @SerializedName("ProcessType")
    @Expose
    private String processType;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("ReqeustFrom")
    @Expose
    private String reqeustFrom;
    @SerializedName("Parkeddocument")
    @Expose
    private String parkeddocument;
    /**
     * Amount is text paired with the Currency field. A caller doing arithmetic must parse it and
     * cope with null or blank values.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Paymentplan")
    @Expose
    private String paymentplan;
    /**
     * CreatedOn and ActionDate are stored as raw strings, so comparing or sorting tickets by date
     * needs parsing elsewhere, in whatever format the JSON supplies.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("ActionDate")
    @Expose
    private String actionDate;
    @SerializedName("WelfareNo")
    @Expose
    private String welfareNo;
    @SerializedName("UdsNumber")
    @Expose
    private String udsNumber;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map and JSON null stays null. Code reading
     * getMoveDate() must check the runtime type before casting, for example with instanceof String
     * before treating it as date text.
     */
    @SerializedName("MoveDate")
    @Expose
    private Object moveDate;
    /**
     * The field is iBAN with a lowercase i, while the accessors getIBAN and setIBAN follow the
     * JSON key's casing instead.
     */
    @SerializedName("IBAN")
    @Expose
    private String iBAN;

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    public String getUdsNumber() {
        return udsNumber;
    }

    public void setUdsNumber(String udsNumber) {
        this.udsNumber = udsNumber;
    }

    public String getTawasulTicketNumber() {
        return tawasulTicketNumber;
    }

    public void setTawasulTicketNumber(String tawasulTicketNumber) {
        this.tawasulTicketNumber = tawasulTicketNumber;
    }

    public String getWelfareNo() {
        return welfareNo;
    }

    public void setWelfareNo(String welfareNo) {
        this.welfareNo = welfareNo;
    }

    public String getPaymentplan() {
        return paymentplan;
    }

    public void setPaymentplan(String paymentplan) {
        this.paymentplan = paymentplan;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTicketCodeDescription() {
        return ticketCodeDescription;
    }

    public void setTicketCodeDescription(String ticketCodeDescription) {
        this.ticketCodeDescription = ticketCodeDescription;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public void setTicketDescription(String ticketDescription) {
        this.ticketDescription = ticketDescription;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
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

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getReqeustFrom() {
        return reqeustFrom;
    }

    public void setReqeustFrom(String reqeustFrom) {
        this.reqeustFrom = reqeustFrom;
    }

    public String getParkeddocument() {
        return parkeddocument;
    }

    public void setParkeddocument(String parkeddocument) {
        this.parkeddocument = parkeddocument;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public Object getMoveDate() {
        return moveDate;
    }

    public void setMoveDate(Object moveDate) {
        this.moveDate = moveDate;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Returns the wrapper as is. A null here means the JSON carried no Unsubscribe value, not
     * false.
     */
    public Boolean getUnsubscribe() {
        return unsubscribe;
    }

    public void setUnsubscribe(Boolean unsubscribe) {
        this.unsubscribe = unsubscribe;
    }


}
