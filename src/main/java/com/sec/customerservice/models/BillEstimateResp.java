/*
 * Holds a bill estimate delivered under BillEstimateRespAdapter's "d" key: the estimate period,
 * meter readings, consumption with its charges and total, meter attributes, a nested slab
 * breakdown and two day counts. Most values are strings that callers parse themselves, but
 * DaysToSbild and DaysToSmrd are bound as Integer and PrevBillDate as Object, so those three
 * accept other JSON types. Getters and setters read and write the fields directly, with no
 * validation or conversion.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillEstimateResp {

    @SerializedName("Vkont")
    @Expose
    private String vkont;
    /**
     * FromDate and ToDate bound the estimate period as raw strings; NoOfDays arrives separately
     * and is not computed from them here.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("NextSbild")
    @Expose
    private String nextSbild;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String for text, a
     * Double for any number, a map or list for nested data, or null. Callers check the runtime
     * type before using it.
     */
    @SerializedName("PrevBillDate")
    @Expose
    private Object prevBillDate;
    @SerializedName("NextSmrd")
    @Expose
    private String nextSmrd;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    /**
     * CurrentMtrRead and PreMeterRead are separate strings; Consumption comes from the JSON and is
     * not derived here from their difference or from MultiplicationFactor.
     */
    @SerializedName("CurrentMtrRead")
    @Expose
    private String currentMtrRead;
    @SerializedName("PreMeterRead")
    @Expose
    private String preMeterRead;
    @SerializedName("NoOfDays")
    @Expose
    private String noOfDays;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("Consumption")
    @Expose
    private String consumption;
    @SerializedName("ConsumptionAmt")
    @Expose
    private String consumptionAmt;
    @SerializedName("MeterRent")
    @Expose
    private String meterRent;
    /**
     * TotalAmt is taken as sent; this class does not add ConsumptionAmt and MeterRent to produce
     * or check it.
     */
    @SerializedName("TotalAmt")
    @Expose
    private String totalAmt;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    @SerializedName("BreakerCap")
    @Expose
    private String breakerCap;
    @SerializedName("MultiplicationFactor")
    @Expose
    private String multiplicationFactor;
    /**
     * Nested object under "BillEstimate_SlabInfo" whose results list holds the BillEstimateSlab
     * entries; null when the key is absent.
     */
    @SerializedName("BillEstimate_SlabInfo")
    @Expose
    private BillEstimateSlabInfo billEstimateSlabInfo;
    /**
     * Boxed Integer, so an absent or null key leaves it null and unboxing it into an int then
     * throws NullPointerException. A JSON value of 3 binds as 3, while one with a fractional part
     * such as 3.5 makes Gson fail the parse.
     */
    @SerializedName("DaysToSbild")
    @Expose
    private Integer daysToSbild;
    /**
     * Uses the same Integer binding as DaysToSbild, so the same null and whole-number rules apply.
     */
    @SerializedName("DaysToSmrd")
    @Expose
    private Integer daysToSmrd;

    public String getVkont() {
        return vkont;
    }

    public void setVkont(String vkont) {
        this.vkont = vkont;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getCurrentMtrRead() {
        return currentMtrRead;
    }

    public void setCurrentMtrRead(String currentMtrRead) {
        this.currentMtrRead = currentMtrRead;
    }

    public String getPreMeterRead() {
        return preMeterRead;
    }

    public void setPreMeterRead(String preMeterRead) {
        this.preMeterRead = preMeterRead;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getConsumptionAmt() {
        return consumptionAmt;
    }

    public void setConsumptionAmt(String consumptionAmt) {
        this.consumptionAmt = consumptionAmt;
    }

    public String getMeterRent() {
        return meterRent;
    }

    public void setMeterRent(String meterRent) {
        this.meterRent = meterRent;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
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

    public BillEstimateSlabInfo getBillEstimateSlabInfo() {
        return billEstimateSlabInfo;
    }

    public void setBillEstimateSlabInfo(BillEstimateSlabInfo billEstimateSlabInfo) {
        this.billEstimateSlabInfo = billEstimateSlabInfo;
    }

    /**
     * Returns the boxed value as stored, null included, so callers null-check it before
     * arithmetic.
     */
    public Integer getDaysToSbild() {
        return daysToSbild;
    }

    public void setDaysToSbild(Integer daysToSbild) {
        this.daysToSbild = daysToSbild;
    }

    public Integer getDaysToSmrd() {
        return daysToSmrd;
    }

    public void setDaysToSmrd(Integer daysToSmrd) {
        this.daysToSmrd = daysToSmrd;
    }

    public String getNextSbild() {
        return nextSbild;
    }

    public void setNextSbild(String nextSbild) {
        this.nextSbild = nextSbild;
    }

    public Object getPrevBillDate() {
        return prevBillDate;
    }

    public void setPrevBillDate(Object prevBillDate) {
        this.prevBillDate = prevBillDate;
    }

    public String getNextSmrd() {
        return nextSmrd;
    }

    public void setNextSmrd(String nextSmrd) {
        this.nextSmrd = nextSmrd;
    }

}
