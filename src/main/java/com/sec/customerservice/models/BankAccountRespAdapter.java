/*
 * Unwraps a JSON response whose "d" key holds a single BankAccounts object, not a list, and
 * exposes it through getBankAccounts.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountRespAdapter {

    @SerializedName("d")
    @Expose
    private BankAccounts bankAccounts;

    public BankAccounts getBankAccounts() {
        return bankAccounts;
    }

    public void setBankAccounts(BankAccounts bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

}
