/*
 * Unwraps JSON whose payload sits under key d: Gson reads that object into a COHeaderSetResp, and
 * responseAdapter stays null if d is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class COHeaderSetRespAdapter {
    @SerializedName("d")
    @Expose
    private COHeaderSetResp responseAdapter;

    public COHeaderSetResp getResponseAdapter() {
        return responseAdapter;
    }

    public void setResponseAdapter(COHeaderSetResp respAdapter) {
        this.responseAdapter = respAdapter;
    }
}
