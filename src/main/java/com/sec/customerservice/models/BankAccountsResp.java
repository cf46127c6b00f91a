/*
 * Carries the "results" array of bank account records as a list of BankAccounts; the list is null
 * until set or when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankAccountsResp {

    @SerializedName("results")
    @Expose
    private List<BankAccounts> results = null;

    public List<BankAccounts> getResults() {
        return results;
    }

    public void setResults(List<BankAccounts> results) {
        this.results = results;
    }

}
