/*
 * Inner layer of the contract-accounts response, reached through GetContractAccountsAdapter's "d"
 * key. It maps the "ContractAccounts" JSON value onto a ContractAccountsData object, which is left
 * null when the key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetContractAccounts {

    @SerializedName("ContractAccounts")
    @Expose
    private ContractAccountsData contractAccounts;

    public ContractAccountsData getContractAccounts() {
        return contractAccounts;
    }

    public void setContractAccounts(ContractAccountsData contractAccounts) {
        this.contractAccounts = contractAccounts;
    }


}
