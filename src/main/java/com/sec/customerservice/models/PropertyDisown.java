/*
 * Binds the outer JSON key "d" to a PropertyDisownAdapter, which in turn carries the list of
 * PropertyDisownResult records.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyDisown {

    @SerializedName("d")
    @Expose
    private PropertyDisownAdapter payload;

    /**
     * Gson reads and writes the field, not this accessor, so the name getD has no effect on the
     * JSON key.
     */
    public PropertyDisownAdapter getD() {
        return payload;
    }

    public void setD(PropertyDisownAdapter payload) {
        this.payload = payload;
    }
}
