/*
 * Holds one extra charge line of a bill from JSON, identified by ChargeCode, with a display
 * ChargeLabel, an Amount string and its Currency. Each line is an element of the results list in
 * BillOtherCharges and is Serializable.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillOtherCharg implements Serializable {

    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    @SerializedName("EncryptCa")
    @Expose
    private String encryptCa;
    /**
     * A Boolean wrapper, so an absent NoTax key gives null, which is neither true nor false; a
     * caller testing Boolean.TRUE.equals(getNoTax()) treats that as false, while auto-unboxing it
     * would throw.
     */
    @SerializedName("NoTax")
    @Expose
    private Boolean noTax;

    public Boolean getNoTax() {
        return noTax;
    }

    public void setNoTax(Boolean noTax) {
        this.noTax = noTax;
    }

    @SerializedName("ChargeCode")
    @Expose
    private String chargeCode;
    @SerializedName("ChargeLabel")
    @Expose
    private String chargeLabel;
    /**
     * Stored as text, such as "15.00", and no tax is added or removed here whatever NoTax holds.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getChargeLabel() {
        return chargeLabel;
    }

    public void setChargeLabel(String chargeLabel) {
        this.chargeLabel = chargeLabel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEncryptCa() {
        return encryptCa;
    }

    public void setEncryptCa(String encryptCa) {
        this.encryptCa = encryptCa;
    }

}
