/*
 * Maps one results entry to three strings: ContractAccount, Subscription and UserRequestNo. It
 * implements Serializable so that instances can travel inside a serialized UDSRequestAccounts, and
 * all three fields are Strings, which are Serializable themselves.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UDSRequestAccountsResult implements Serializable {

    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("Subscription")
    @Expose
    private String subscription;
    /**
     * This stays a string, so the UserRequestNo value is held exactly as the JSON sends it, with
     * no numeric parsing.
     */
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

}
