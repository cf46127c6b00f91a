/*
 * Holds one bill-history row as Gson reads it from JSON, with each field bound to a capitalized
 * key by @SerializedName, so the Java field names can change without touching the wire format.
 * Rows sit in the results list of BillHistoryConsumptionSetResp, which is itself the "d" value of
 * BillHistoryConsumptionSetRespAdapter. Every value, amounts and dates included, is kept as the
 * raw string received, and no accessor parses or checks it.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the installment, meter and slab models in this package, it does not implement
 * Serializable, so it cannot go through Java object serialization; Gson does not need that.
 */
public class BillHistoryConsumptionSet {

    /**
     * A key missing from the JSON leaves its field null, so each getter can return null and
     * callers must check before use.
     */
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("Partner")
    @Expose
    private String partner;
    @SerializedName("InvDate")
    @Expose
    private String invDate;
    /**
     * Amount and AmountPayment are separate keys: an Amount of "250.00" with AmountPayment
     * "100.00" is stored as two strings, and nothing here subtracts or converts them.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Reading")
    @Expose
    private String reading;
    @SerializedName("Consumption")
    @Expose
    private String consumption;
    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("MonthYear")
    @Expose
    private String monthYear;
    @SerializedName("AmountPayment")
    @Expose
    private String amountPayment;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }
    /**
     * A Boolean wrapper rather than boolean, so an absent PDFFlag key reads back as null, and a
     * caller writing if (getPDFFlag()) would throw NullPointerException on unboxing.
     */
    @SerializedName("PDFFlag")
    @Expose
    private Boolean pDFFlag;

    public Boolean getPDFFlag() {
        return pDFFlag;
    }

    public void setPDFFlag(Boolean pDFFlag) {
        this.pDFFlag = pDFFlag;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getInvDate() {
        return invDate;
    }

    public void setInvDate(String invDate) {
        this.invDate = invDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public String getAmountPayment() {
        return amountPayment;
    }

    public void setAmountPayment(String amountPayment) {
        this.amountPayment = amountPayment;
    }
    @SerializedName("PaymentChannel")
    @Expose
    private String paymentChannel;

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }
}
