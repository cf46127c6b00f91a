/*
 * Represents one slab row of a bill's price breakdown as read by Gson from JSON: the period's
 * consumption and days, the share of consumption in the slab, its price and the amount for it, the
 * Slab, SlabGroup, PriceBlock and RateCat labels, and the FromDate and ToDate bounds. Each row is
 * an element of the results list in BillSlabPriceInfo and is Serializable. Every value is a
 * string, so no figure is computed here.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillSlabPrice implements Serializable {

    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    @SerializedName("Bqcap")
    @Expose
    private String bqcap;
    @SerializedName("Consumption")
    @Expose
    private String consumption;
    @SerializedName("ConsDays")
    @Expose
    private String consDays;
    /**
     * ConsumptionPerSlab, PricePerSlab and ConsumptionAmountPerSlab arrive as separate strings:
     * "2000", "0.18" and "360.00" are all stored as given, and nothing here multiplies the first
     * two or checks them against the third.
     */
    @SerializedName("ConsumptionPerSlab")
    @Expose
    private String consumptionPerSlab;
    @SerializedName("PricePerSlab")
    @Expose
    private String pricePerSlab;
    @SerializedName("ConsumptionAmountPerSlab")
    @Expose
    private String consumptionAmountPerSlab;
    @SerializedName("EncryptCa")
    @Expose
    private String encryptCa;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Slab")
    @Expose
    private String slab;
    /**
     * FromDate and ToDate are unparsed strings, so comparing them as dates requires the caller to
     * parse them in the format the service sends.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("PriceBlock")
    @Expose
    private String priceBlock;
    @SerializedName("SlabGroup")
    @Expose
    private String slabGroup;
    /**
     * SlabTotal is likewise a received string, not a sum computed over the rows of
     * BillSlabPriceInfo.
     */
    @SerializedName("SlabTotal")
    @Expose
    private String slabTotal;
    @SerializedName("ToDate")
    @Expose
    private String toDate;

    public String getRateCat() {
        return rateCat;
    }

    public void setRateCat(String rateCat) {
        this.rateCat = rateCat;
    }

    /**
     * RateCat is declared after its accessors; the field is still visible to them and bound to the
     * RateCat key like the others.
     */
    @SerializedName("RateCat")
    @Expose
    private String rateCat;

    public String getBqcap() {
        return bqcap;
    }

    public void setBqcap(String bqcap) {
        this.bqcap = bqcap;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getConsDays() {
        return consDays;
    }

    public void setConsDays(String consDays) {
        this.consDays = consDays;
    }

    public String getConsumptionPerSlab() {
        return consumptionPerSlab;
    }

    public void setConsumptionPerSlab(String consumptionPerSlab) {
        this.consumptionPerSlab = consumptionPerSlab;
    }

    public String getPricePerSlab() {
        return pricePerSlab;
    }

    public void setPricePerSlab(String pricePerSlab) {
        this.pricePerSlab = pricePerSlab;
    }

    public String getConsumptionAmountPerSlab() {
        return consumptionAmountPerSlab;
    }

    public void setConsumptionAmountPerSlab(String consumptionAmountPerSlab) {
        this.consumptionAmountPerSlab = consumptionAmountPerSlab;
    }

    public String getEncryptCa() {
        return encryptCa;
    }

    public void setEncryptCa(String encryptCa) {
        this.encryptCa = encryptCa;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSlab() {
        return slab;
    }

    public void setSlab(String slab) {
        this.slab = slab;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getPriceBlock() {
        return priceBlock;
    }

    public void setPriceBlock(String priceBlock) {
        this.priceBlock = priceBlock;
    }

    public String getSlabGroup() {
        return slabGroup;
    }

    public void setSlabGroup(String slabGroup) {
        this.slabGroup = slabGroup;
    }

    public String getSlabTotal() {
        return slabTotal;
    }

    public void setSlabTotal(String slabTotal) {
        this.slabTotal = slabTotal;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
