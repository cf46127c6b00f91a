/*
 * Gson model that pairs a "Name" string with a "ValueLow" string; each is null if its key is
 * missing from the JSON.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigurationSet {

    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Kept as text, so numeric or boolean settings need parsing by the reader.
     */
    @SerializedName("ValueLow")
    @Expose
    private String valueLow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValueLow() {
        return valueLow;
    }

    public void setValueLow(String valueLow) {
        this.valueLow = valueLow;
    }
}
