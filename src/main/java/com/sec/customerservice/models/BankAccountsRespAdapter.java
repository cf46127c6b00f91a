/*
 * Unwraps the "d" key into a BankAccountsResp; the getter is named getD while the setter is
 * setBankAccountsResp, and both touch the same field.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountsRespAdapter {

    @SerializedName("d")
    @Expose
    private BankAccountsResp bankAccountsResp;

    public BankAccountsResp getD() {
        return bankAccountsResp;
    }

    public void setBankAccountsResp(BankAccountsResp bankAccountsResp) {
        this.bankAccountsResp = bankAccountsResp;
    }

}
