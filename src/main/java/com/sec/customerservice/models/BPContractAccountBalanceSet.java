/*
 * Holds one row of partner contract-account balance data as Gson reads it from JSON, with each
 * field bound to a capitalised key by @SerializedName. Every value, amounts included, is kept as
 * text, so callers parse numbers themselves, and keys missing from the JSON leave their fields
 * null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BPContractAccountBalanceSet {

    @SerializedName("PartnerID")
    @Expose
    private String partnerID;
    /**
     * Gson reads the field directly rather than the getter, so the JSON key comes only from the
     * annotation; renaming the field or getSDAmount leaves the mapping to "SDAmount" intact.
     */
    @SerializedName("SDAmount")
    @Expose
    private String sDAmount;
    @SerializedName("TotalOpenBalance")
    @Expose
    private String totalOpenBalance;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("Contract")
    @Expose
    private String contract;
    /**
     * Balance is a separate string from TotalOpenBalance and SDAmount; this class does not derive
     * or compare any of them.
     */
    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Address")
    @Expose
    private String address;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getSDAmount() {
        return sDAmount;
    }

    public void setSDAmount(String sDAmount) {
        this.sDAmount = sDAmount;
    }

    public String getTotalOpenBalance() {
        return totalOpenBalance;
    }

    public void setTotalOpenBalance(String totalOpenBalance) {
        this.totalOpenBalance = totalOpenBalance;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
