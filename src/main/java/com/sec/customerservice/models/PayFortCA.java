/*
 * Describes one entry in a payment payload, which Gson maps from the PascalCase member names in
 * the annotations. PayFortCAList gathers these entries in its results list, and PayFortResp
 * reaches that list through its PayFortCA member, so one response can carry several entries. Each
 * entry also nests a PayFortPayment, whose own results list holds PayFortPaymentStatus items.
 * Every amount is a String and every flag is a boxed Boolean, and the class does no arithmetic or
 * validation of its own.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortCA {

    @SerializedName("Partner")
    @Expose
    private String partner;
    @SerializedName("UserRequest")
    @Expose
    private String userRequest;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * DueAmount, ActualAmount, TotalDueAmount, OtherAmount and ThresholdAmount are all strings, so
     * Gson copies the JSON text as it stands: the number 99.5 becomes "99.5". Compare or add them
     * only after parsing, for example with BigDecimal.
     */
    @SerializedName("DueAmount")
    @Expose
    private String dueAmount;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * DueDate is plain text, and no date format is applied or checked here.
     */
    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    /**
     * Gson expects a JSON object here with its own results member, not a bare array. The field
     * stays null when PayFortPayment is missing.
     */
    @SerializedName("PayFortPayment")
    @Expose
    private PayFortPayment payFortPayment;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * This flag is boxed, so a missing Selected member stays null rather than false. The same
     * holds for InProgressFlag, and unboxing either one in that state throws NullPointerException.
     */
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("ActualAmount")
    @Expose
    private String actualAmount;
    @SerializedName("Alias")
    @Expose
    private String alias;
    @SerializedName("TotalDueAmount")
    @Expose
    private String totalDueAmount;
    /**
     * ValueState and ValueStateText are stored as received. Nothing here ties the text to the
     * state or limits their values.
     */
    @SerializedName("ValueState")
    @Expose
    private String valueState;
    @SerializedName("ValueStateText")
    @Expose
    private String valueStateText;
    @SerializedName("OtherAmount")
    @Expose
    private String otherAmount;
    @SerializedName("ThresholdAmount")
    @Expose
    private String thresholdAmount;
    @SerializedName("InProgressFlag")
    @Expose
    private Boolean inProgressFlag;

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public Boolean getInProgressFlag() {
        return inProgressFlag;
    }

    public void setInProgressFlag(Boolean inProgressFlag) {
        this.inProgressFlag = inProgressFlag;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getValueStateText() {
        return valueStateText;
    }

    public void setValueStateText(String valueStateText) {
        this.valueStateText = valueStateText;
    }

    public String getTotalDueAmount() {
        return totalDueAmount;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public String getValueState() {
        return valueState;
    }

    public void setValueState(String valueState) {
        this.valueState = valueState;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getUserRequest() {
        return userRequest;
    }

    public void setUserRequest(String userRequest) {
        this.userRequest = userRequest;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Returns the nested object itself, so changes made through the returned reference show up in
     * this entry.
     */
    public PayFortPayment getPayFortPayment() {
        return payFortPayment;
    }

    public void setPayFortPayment(PayFortPayment payFortPayment) {
        this.payFortPayment = payFortPayment;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

}
