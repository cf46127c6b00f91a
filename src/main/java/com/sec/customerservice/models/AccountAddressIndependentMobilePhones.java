/*
 * Gson wrapper that reads the JSON array under "results" into AcctAddrIndMobPhonesResult objects.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountAddressIndependentMobilePhones {

    /**
     * Left null, not empty, if "results" is missing from the JSON, so check for null before
     * looping.
     */
    @Expose
    @SerializedName("results")
    private List<AcctAddrIndMobPhonesResult> results = null;

    public List<AcctAddrIndMobPhonesResult> getResults() {
        return results;
    }

    public void setResults(List<AcctAddrIndMobPhonesResult> results) {
        this.results = results;
    }
}
