/*
 * Gson model of one balance record, mapping seven capitalised JSON keys onto String fields through
 * @SerializedName, each with a plain getter and setter that neither convert nor check. The
 * annotations, not the Java field names, decide which JSON key fills which field.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBPBalance {

    @Expose
    @SerializedName("Contract")
    private String contract;
    @Expose
    @SerializedName("PartnerID")
    private String partnerID;
    /**
     * SDAmount, TotalOpenBalance and Balance are kept as text, so callers must parse them before
     * any arithmetic; a missing key leaves the field null.
     */
    @Expose
    @SerializedName("SDAmount")
    private String sDAmount;
    @Expose
    @SerializedName("TotalOpenBalance")
    private String totalOpenBalance;
    @Expose
    @SerializedName("ContractAccount")
    private String contractAccount;
    @Expose
    @SerializedName("Balance")
    private String balance;
    @Expose
    @SerializedName("Address")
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

    /**
     * The accessors keep the SD capitals while the field is sDAmount; Gson binds the field itself,
     * so renaming these methods does not change the JSON.
     */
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
