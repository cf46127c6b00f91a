/*
 * Gson model pairing an account ID with the ProfileContractAccount entries found under
 * "ContractAccounts".
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountSet {

    @Expose
    @SerializedName("AccountID")
    private String accountID;
    /**
     * Null when "ContractAccounts" is absent; an empty JSON array yields an empty list, so callers
     * should handle both cases.
     */
    @Expose
    @SerializedName("ContractAccounts")
    private List<ProfileContractAccount> contractAccounts = null;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public List<ProfileContractAccount> getContractAccounts() {
        return contractAccounts;
    }

    public void setContractAccounts(List<ProfileContractAccount> contractAccounts) {
        this.contractAccounts = contractAccounts;
    }
}
