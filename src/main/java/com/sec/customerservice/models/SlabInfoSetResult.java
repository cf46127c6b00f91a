/*
 * Describes one slab row of a consumption breakdown that Gson decodes from JSON: each capitalized
 * key maps through @SerializedName to a String field with a getter and setter. Every value,
 * including quantities, prices and day counts, is kept as text. Callers therefore parse values
 * before any arithmetic and must handle null for missing keys.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlabInfoSetResult {

    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;
    /**
     * Gson's string adapter also accepts JSON numbers and booleans and stores their literal text,
     * so a consumption of 350 arrives as "350".
     */
    @SerializedName("Consumption")
    @Expose
    private String consumption;
    @SerializedName("Slab")
    @Expose
    private String slab;
    /**
     * Decoded as its own key next to contractAcc; nothing in this class derives one from the
     * other.
     */
    @SerializedName("EncryptCa")
    @Expose
    private String encryptCa;
    @SerializedName("ConsumptionPerSlab")
    @Expose
    private String consumptionPerSlab;
    @SerializedName("RateCat")
    @Expose
    private String rateCat;
    /**
     * Price and amount per slab are separate keys; this class computes neither from the other, so
     * consumptionPerSlab multiplied by pricePerSlab is never checked against
     * consumptionAmountPerSlab.
     */
    @SerializedName("PricePerSlab")
    @Expose
    private String pricePerSlab;
    @SerializedName("Bqcap")
    @Expose
    private String bqcap;
    @SerializedName("ConsumptionAmountPerSlab")
    @Expose
    private String consumptionAmountPerSlab;
    /**
     * The day count is text; parsing it with Integer.parseInt throws NumberFormatException on
     * blank or non-numeric values.
     */
    @SerializedName("ConsDays")
    @Expose
    private String consDays;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getSlab() {
        return slab;
    }

    public void setSlab(String slab) {
        this.slab = slab;
    }

    public String getEncryptCa() {
        return encryptCa;
    }

    public void setEncryptCa(String encryptCa) {
        this.encryptCa = encryptCa;
    }

    public String getConsumptionPerSlab() {
        return consumptionPerSlab;
    }

    public void setConsumptionPerSlab(String consumptionPerSlab) {
        this.consumptionPerSlab = consumptionPerSlab;
    }

    public String getRateCat() {
        return rateCat;
    }

    public void setRateCat(String rateCat) {
        this.rateCat = rateCat;
    }

    public String getPricePerSlab() {
        return pricePerSlab;
    }

    public void setPricePerSlab(String pricePerSlab) {
        this.pricePerSlab = pricePerSlab;
    }

    public String getBqcap() {
        return bqcap;
    }

    public void setBqcap(String bqcap) {
        this.bqcap = bqcap;
    }

    public String getConsumptionAmountPerSlab() {
        return consumptionAmountPerSlab;
    }

    public void setConsumptionAmountPerSlab(String consumptionAmountPerSlab) {
        this.consumptionAmountPerSlab = consumptionAmountPerSlab;
    }

    public String getConsDays() {
        return consDays;
    }

    public void setConsDays(String consDays) {
        this.consDays = consDays;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


}
