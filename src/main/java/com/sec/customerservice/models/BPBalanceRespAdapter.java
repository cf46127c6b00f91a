/*
 * Unwraps a JSON response whose payload sits under the key "d", binding that object to an
 * AccountBPBalance through the Gson annotations on the field.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BPBalanceRespAdapter {

    @SerializedName("d")
    @Expose
    private AccountBPBalance accountBPBalance;

    public AccountBPBalance getAccountBPBalance() {
        return accountBPBalance;
    }

    public void setAccountBPBalance(AccountBPBalance accountBPBalance) {
        this.accountBPBalance = accountBPBalance;
    }

}
