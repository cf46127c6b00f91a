/*
 * Holds the Account list that Gson maps to and from the JSON key "results".
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountsResp {

    @SerializedName("results")
    @Expose
    private List<Account> results = null;

    public List<Account> getResults() {
        return results;
    }

    public void setResults(List<Account> results) {
        this.results = results;
    }
}
