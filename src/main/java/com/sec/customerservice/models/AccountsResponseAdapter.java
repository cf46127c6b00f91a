/*
 * Same "d" unwrapping as AccountsRespAdapter, but the payload is read as a single Account object.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountsResponseAdapter {

    @Expose
    @SerializedName("d")
    private Account d;

    public Account getAccount() {
        return d;
    }

    public void setAccount(Account account) {
        d = account;
    }
}
