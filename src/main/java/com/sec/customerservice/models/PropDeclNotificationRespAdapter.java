/*
 * Top-level type for Gson to parse: a JSON object whose d key holds a PropDeclNotificationResp.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropDeclNotificationRespAdapter {

    @SerializedName("d")
    @Expose
    private PropDeclNotificationResp d;

    /**
     * The accessor names differ from the field d, which is harmless because Gson maps by field and
     * annotation, not by getter name.
     */
    public PropDeclNotificationResp getPropDeclNotificationResp() {
        return d;
    }

    public void setPropDeclNotificationResp(PropDeclNotificationResp d) {
        this.d = d;
    }
}
