/*
 * Holds one bill calculation result read from JSON by Gson, with charge figures kept as strings
 * and per-slab detail nested in a SlabInfoSet. Callers parse the figures before doing arithmetic,
 * and a missing key yields null rather than zero.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillCalculatorResult {

    @SerializedName("RateCat")
    @Expose
    private String rateCat;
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
     * ConsAmount, MeterRent and TotalAmount arrive as separate strings; nothing in this class
     * computes TotalAmount from the other two or checks it against them.
     */
    @SerializedName("ConsAmount")
    @Expose
    private String consAmount;
    @SerializedName("MeterRent")
    @Expose
    private String meterRent;
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
    /**
     * Nested object under "SlabInfoSet", bound as a single object rather than an array at this
     * level; null when the key is absent.
     */
    @SerializedName("SlabInfoSet")
    @Expose
    private SlabInfoSet slabInfoSet;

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

    public String getConsAmount() {
        return consAmount;
    }

    public void setConsAmount(String consAmount) {
        this.consAmount = consAmount;
    }

    public String getMeterRent() {
        return meterRent;
    }

    public void setMeterRent(String meterRent) {
        this.meterRent = meterRent;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public SlabInfoSet getSlabInfoSet() {
        return slabInfoSet;
    }

    public void setSlabInfoSet(SlabInfoSet slabInfoSet) {
        this.slabInfoSet = slabInfoSet;
    }

}
