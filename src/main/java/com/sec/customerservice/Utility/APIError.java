package com.sec.customerservice.Utility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for an error body whose JSON holds a single top-level "error" object.
 */
public class APIError {

    public retroError getError() {
        return error;
    }

    public void setError(retroError error) {
        this.error = error;
    }
    //this class pojo is used to hold Generic RetroError objects

    @SerializedName("error")
    @Expose
    private retroError error;

}
