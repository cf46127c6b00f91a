/*
 * Outer layer for JSON shaped {"d": {"results": [...]}}; Gson fills d with the adapter object,
 * which holds the list itself.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficeLocations {

    @SerializedName("d")
    @Expose
    private OfficeLocationsAdapter d;

    public OfficeLocationsAdapter getD() {
        return d;
    }

    public void setD(OfficeLocationsAdapter d) {
        this.d = d;
    }

}
