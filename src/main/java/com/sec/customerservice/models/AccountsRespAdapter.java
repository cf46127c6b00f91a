/*
 * Unwraps the JSON object under "d" into AccountsResp; the accessor names differ from the field,
 * which Gson ignores because it binds fields.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountsRespAdapter {

    @Expose
    @SerializedName("d")
    private AccountsResp d;

    public AccountsResp getAccountsResp() {
        return d;
    }

    public void setAccountsResp(AccountsResp accountsResp) {
        d = accountsResp;
    }
}
