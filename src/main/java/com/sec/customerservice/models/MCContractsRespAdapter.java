/*
 * Top-level wrapper that Gson fills from JSON shaped {"d": {"results": [...]}}; getResponseAdapter
 * returns the inner MCContractsResponse, or null when "d" is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MCContractsRespAdapter {

    @SerializedName("d")
    @Expose
    private MCContractsResponse responseAdapter;

    public MCContractsResponse getResponseAdapter() {
        return responseAdapter;
    }

    public void setResponseAdapter(MCContractsResponse respAdapter) {
        this.responseAdapter = respAdapter;
    }
}
