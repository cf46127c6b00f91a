/*
 * Holds one payment entry as six Gson-mapped String fields with plain accessors. Nothing is
 * validated or converted on the way in or out, so any checking of amounts, dates or states falls
 * to the caller.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment record of BillHistoryPaymentSetResp's "results" array. All values stay strings as
 * sent; a missing key leaves the field null.
 */
public class BillHistoryPaymentSet {

    /**
     * Amount is text, so sums or comparisons need parsing first, and its currency travels
     * separately under "Currency".
     */
    @SerializedName("AmountPayment")
    @Expose
    private String amountPayment;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Status is free text with no fixed set of values here, so tests against it must match the
     * server's exact spelling and case.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Stays in whatever format the server sent, with no date parsing; ordering by this field sorts
     * the text, not the date.
     */
    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("PaymentRef")
    @Expose
    private String paymentRef;
    @SerializedName("PaymentChannel")
    @Expose
    private String paymentChannel;

    public String getAmountPayment() {
        return amountPayment;
    }

    public void setAmountPayment(String amountPayment) {
        this.amountPayment = amountPayment;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentRef() {
        return paymentRef;
    }

    public void setPaymentRef(String paymentRef) {
        this.paymentRef = paymentRef;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

}
