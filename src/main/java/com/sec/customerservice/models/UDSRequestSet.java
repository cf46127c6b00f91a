/*
 * Unwraps a JSON object whose only mapped key is "UDSRequestSet" and hands Gson's decoded
 * UDSRequestSetData to callers; the field is null when that key is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UDSRequestSet {

    @SerializedName("UDSRequestSet")
    @Expose
    private UDSRequestSetData uDSRequestSet;

    public UDSRequestSetData getUDSRequestSet() {
        return uDSRequestSet;
    }

    public void setUDSRequestSet(UDSRequestSetData uDSRequestSet) {
        this.uDSRequestSet = uDSRequestSet;
    }

}
