/*
 * Holds one consumption reading bound by Gson from JSON, tying the Vkont value to an IntervalTy, a
 * ConDate and a Consumption figure. All four stay strings exactly as sent, so comparing dates or
 * summing consumption needs the caller to parse them first. Absent keys leave their fields null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartMeterConsumption {

    @SerializedName("Vkont")
    @Expose
    private String vkont;
    @SerializedName("IntervalTy")
    @Expose
    private String intervalTy;
    @SerializedName("ConDate")
    @Expose
    private String conDate;
    @SerializedName("Consumption")
    @Expose
    private String consumption;

    public String getVkont() {
        return vkont;
    }

    public void setVkont(String vkont) {
        this.vkont = vkont;
    }

    public String getIntervalTy() {
        return intervalTy;
    }

    public void setIntervalTy(String intervalTy) {
        this.intervalTy = intervalTy;
    }

    public String getConDate() {
        return conDate;
    }

    public void setConDate(String conDate) {
        this.conDate = conDate;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }
}
