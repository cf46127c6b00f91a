/*
 * Carries an ActivationKey and a RequestID as strings. When Gson serializes an instance, each
 * field goes out under its annotation key. A null field is left out of the output unless the Gson
 * instance was built with serializeNulls.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRequestActivationRequestCollectionBody {

    @SerializedName("ActivationKey")
    @Expose
    private String activationKey;
    @SerializedName("RequestID")
    @Expose
    private String requestID;

    public String getActivationKey() {
        return activationKey;
    }

    public void setActivationKey(String activationKey) {
        this.activationKey = activationKey;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

}
