package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the object found under the JSON key "d". The field stays null when that key is absent.
 */
public class GetUDSRequestNoAdapter {

    @SerializedName("d")
    @Expose
    private UDSRequestSet d;

    /**
     * Get GetUDSRequestNoAdapter
     *
     * @return d
     */
    public UDSRequestSet getD() {
        return d;
    }

    /**
     * Set GetUDSRequestNoAdapter
     *
     * @param d the d to set
     */
    public void setD(UDSRequestSet d) {
        this.d = d;
    }

}
