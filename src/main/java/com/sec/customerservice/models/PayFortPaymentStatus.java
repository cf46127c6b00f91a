package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One in-progress PayFort payment of PayFortPayment's "results" array.
 */
public class PayFortPaymentStatus {

    @SerializedName("MerchantRef")
    @Expose
    private String merchantRef;
    /**
     * Kept as sent, so any arithmetic needs parsing first.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getMerchantRef() {
        return merchantRef;
    }

    public void setMerchantRef(String merchantRef) {
        this.merchantRef = merchantRef;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
