/*
 * Describes one meter line of a bill as read by Gson from JSON: the identifiers Vkont, MeterNo and
 * SubscriptionNo, the InstType code with its description, and the previous and current readings
 * with their dates. Each line is an element of the results list in BillMultiMeterDetail and is
 * Serializable. All values, readings and dates included, stay as the strings received.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The getters for InstType and Vkont come before those fields are declared; Gson reads fields by
 * their annotations, so where a declaration sits has no effect on binding.
 */
public class BillMultiMeter implements Serializable {
    @SerializedName("Vkont")
    @Expose
    private String vkont;

    public String getInstType() {
        return instType;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public String getVkont() {
        return vkont;
    }

    public void setVkont(String vkont) {
        this.vkont = vkont;
    }
    @SerializedName("InstType")
    @Expose
    private String instType;
    @SerializedName("InstTypeDesc")
    @Expose
    private String instTypeDesc;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;
    @SerializedName("BreakerCap")
    @Expose
    private String breakerCap;
    /**
     * MultiplicationFactor is kept as text and never applied here: readings "1200" and "1000" with
     * a factor "10" are stored as three strings, and any computed figure must come from the
     * caller.
     */
    @SerializedName("MultiplicationFactor")
    @Expose
    private String multiplicationFactor;
    @SerializedName("CurrentReadDate")
    @Expose
    private String currentReadDate;
    /**
     * Current and previous readings arrive as separate strings beside Consumption; nothing in this
     * class derives Consumption from them or checks that the current reading is the larger.
     */
    @SerializedName("CurrentMtrRead")
    @Expose
    private String currentMtrRead;
    @SerializedName("PreReadDate")
    @Expose
    private String preReadDate;
    @SerializedName("PreMeterRead")
    @Expose
    private String preMeterRead;
    @SerializedName("Consumption")
    @Expose
    private String consumption;

    public String getInstTypeDesc() {
        return instTypeDesc;
    }

    public void setInstTypeDesc(String instTypeDesc) {
        this.instTypeDesc = instTypeDesc;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getBreakerCap() {
        return breakerCap;
    }

    public void setBreakerCap(String breakerCap) {
        this.breakerCap = breakerCap;
    }

    public String getMultiplicationFactor() {
        return multiplicationFactor;
    }

    public void setMultiplicationFactor(String multiplicationFactor) {
        this.multiplicationFactor = multiplicationFactor;
    }

    public String getCurrentReadDate() {
        return currentReadDate;
    }

    public void setCurrentReadDate(String currentReadDate) {
        this.currentReadDate = currentReadDate;
    }

    public String getCurrentMtrRead() {
        return currentMtrRead;
    }

    public void setCurrentMtrRead(String currentMtrRead) {
        this.currentMtrRead = currentMtrRead;
    }

    public String getPreReadDate() {
        return preReadDate;
    }

    public void setPreReadDate(String preReadDate) {
        this.preReadDate = preReadDate;
    }

    public String getPreMeterRead() {
        return preMeterRead;
    }

    public void setPreMeterRead(String preMeterRead) {
        this.preMeterRead = preMeterRead;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

}
