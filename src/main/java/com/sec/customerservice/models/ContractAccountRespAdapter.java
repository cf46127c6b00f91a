/*
 * Unwraps a top-level "d" key into ContractAccounts. The accessors are named getContractAccounts
 * and setContractAccounts, not getD, though the JSON key is still "d".
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractAccountRespAdapter {

    @SerializedName("d")
    @Expose
    private ContractAccounts d;

    public ContractAccounts getContractAccounts() {
        return d;
    }

    public void setContractAccounts(ContractAccounts d) {
        this.d = d;
    }
}
