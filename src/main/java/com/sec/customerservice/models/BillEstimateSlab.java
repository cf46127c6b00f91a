/*
 * Describes one slab row of a bill estimate breakdown as Gson binds it from JSON, listed inside
 * BillEstimateSlabInfo. It carries account keys, slab identifiers, the rate category, consumption
 * figures with per-slab price and charge, and a period. All numbers are strings and the two dates
 * are Object, so any arithmetic or date handling happens in the caller after parsing and type
 * checks.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillEstimateSlab {

    /**
     * ContractAcc and EncryptCa come as two independent strings; neither is derived from the other
     * here.
     */
    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;
    /**
     * Slab, PriceBlock and SlabGroup are three distinct keys kept as raw strings; the class does
     * not relate or order them.
     */
    @SerializedName("Slab")
    @Expose
    private String slab;
    @SerializedName("EncryptCa")
    @Expose
    private String encryptCa;
    @SerializedName("PriceBlock")
    @Expose
    private String priceBlock;
    @SerializedName("RateCat")
    @Expose
    private String rateCat;
    @SerializedName("Bqcap")
    @Expose
    private String bqcap;
    @SerializedName("SlabGroup")
    @Expose
    private String slabGroup;
    @SerializedName("ConsDays")
    @Expose
    private String consDays;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Consumption and ConsumptionPerSlab are separate keys; nothing in this class checks one
     * against the other or sums per-slab values across the list.
     */
    @SerializedName("Consumption")
    @Expose
    private String consumption;
    @SerializedName("ConsumptionPerSlab")
    @Expose
    private String consumptionPerSlab;
    /**
     * PricePerSlab, ConsumptionAmountPerSlab and SlabTotal are stored as sent, and the class never
     * multiplies price by quantity. A caller that recomputes them parses each string first, and
     * parsing a null or empty string throws.
     */
    @SerializedName("PricePerSlab")
    @Expose
    private String pricePerSlab;
    @SerializedName("ConsumptionAmountPerSlab")
    @Expose
    private String consumptionAmountPerSlab;
    @SerializedName("SlabTotal")
    @Expose
    private String slabTotal;
    /**
     * Declared as Object, so Gson stores a String, Double, map, list or null depending on the
     * JSON; a cast to String fails when a number or object arrives, so check the runtime type
     * first.
     */
    @SerializedName("FromDate")
    @Expose
    private Object fromDate;
    /**
     * Uses the same Object binding as FromDate, so the same type checks are needed.
     */
    @SerializedName("ToDate")
    @Expose
    private Object toDate;

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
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

    public String getPriceBlock() {
        return priceBlock;
    }

    public void setPriceBlock(String priceBlock) {
        this.priceBlock = priceBlock;
    }

    public String getRateCat() {
        return rateCat;
    }

    public void setRateCat(String rateCat) {
        this.rateCat = rateCat;
    }

    public String getBqcap() {
        return bqcap;
    }

    public void setBqcap(String bqcap) {
        this.bqcap = bqcap;
    }

    public String getSlabGroup() {
        return slabGroup;
    }

    public void setSlabGroup(String slabGroup) {
        this.slabGroup = slabGroup;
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

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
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

    public String getSlabTotal() {
        return slabTotal;
    }

    public void setSlabTotal(String slabTotal) {
        this.slabTotal = slabTotal;
    }

    public Object getFromDate() {
        return fromDate;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public Object getToDate() {
        return toDate;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

}
