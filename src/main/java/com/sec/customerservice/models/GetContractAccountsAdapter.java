/*
 * Outer wrapper of the contract-accounts response: the JSON shape {"d": {"ContractAccounts": ...}}
 * is read by passing "d" to GetContractAccounts.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetContractAccountsAdapter {

    @SerializedName("d")
    @Expose
    private GetContractAccounts d;

    public GetContractAccounts getD() {
        return d;
    }

    public void setD(GetContractAccounts d) {
        this.d = d;
    }

}
