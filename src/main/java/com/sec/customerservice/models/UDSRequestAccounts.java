/*
 * Holds the "results" array of UDSRequestAccountsResult entries, which stays null if the key is
 * absent. Java serialization of this object relies on those entries being Serializable too, which
 * they are.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UDSRequestAccounts implements Serializable {

    @SerializedName("results")
    @Expose
    private List<UDSRequestAccountsResult> results = null;

    public List<UDSRequestAccountsResult> getResults() {
        return results;
    }

    public void setResults(List<UDSRequestAccountsResult> results) {
        this.results = results;
    }


}
