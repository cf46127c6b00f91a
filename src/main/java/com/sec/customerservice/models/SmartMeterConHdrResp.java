/*
 * Holds one smart-meter consumption header record that Gson builds from JSON, reached through
 * SmartMeterConHdrRespAdapter under its "d" key. Each field is bound to a JSON key by
 * @SerializedName, so renaming a Java field leaves the JSON mapping unchanged, but editing an
 * annotation string breaks it. Keys missing from the JSON leave their fields null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartMeterConHdrResp {


    @SerializedName("SMHeader_Consumption")
    @Expose
    private SMHeaderConsumption sMHeaderConsumption;
    @SerializedName("Vkont")
    @Expose
    private String vkont;
    @SerializedName("ConDate")
    @Expose
    private String conDate;
    @SerializedName("AvgDaily")
    @Expose
    private String avgDaily;
    /**
     * AvgDaily, AvgWeekly and AvgMonthly stay raw strings, so any arithmetic on them needs the
     * caller to parse them first.
     */
    @SerializedName("AvgWeekly")
    @Expose
    private String avgWeekly;
    @SerializedName("AvgMonthly")
    @Expose
    private String avgMonthly;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here in its generic form
     * (string, number, map or list), and callers must check the type before using it.
     */
    @SerializedName("SmInstDate")
    @Expose
    private Object smInstDate;

    public String getVkont() {
        return vkont;
    }

    public void setVkont(String vkont) {
        this.vkont = vkont;
    }

    public String getConDate() {
        return conDate;
    }

    public void setConDate(String conDate) {
        this.conDate = conDate;
    }

    public String getAvgDaily() {
        return avgDaily;
    }

    public void setAvgDaily(String avgDaily) {
        this.avgDaily = avgDaily;
    }

    public String getAvgWeekly() {
        return avgWeekly;
    }

    public void setAvgWeekly(String avgWeekly) {
        this.avgWeekly = avgWeekly;
    }

    public String getAvgMonthly() {
        return avgMonthly;
    }

    public void setAvgMonthly(String avgMonthly) {
        this.avgMonthly = avgMonthly;
    }

    public Object getSmInstDate() {
        return smInstDate;
    }

    public void setSmInstDate(Object smInstDate) {
        this.smInstDate = smInstDate;
    }

    public SMHeaderConsumption getSMHeaderConsumption() {
        return sMHeaderConsumption;
    }

    public void setSMHeaderConsumption(SMHeaderConsumption sMHeaderConsumption) {
        this.sMHeaderConsumption = sMHeaderConsumption;
    }

}
