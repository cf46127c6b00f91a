/*
 * Gson model of one country entry: an ID, a name and a GCC flag, each bound to its JSON key.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountriesModel {

    @SerializedName("CountryID")
    @Expose
    private String countryID;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * A boxed Boolean, so a record without "GCC" yields null from getGCC(); test it with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("GCC")
    @Expose
    private Boolean gCC;

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getGCC() {
        return gCC;
    }

    public void setGCC(Boolean gCC) {
        this.gCC = gCC;
    }
}
