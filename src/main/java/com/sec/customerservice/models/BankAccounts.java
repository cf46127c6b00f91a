/*
 * Describes one bank account record as Gson binds it from JSON, mapping each capitalised key to a
 * field and nesting the bank's own details as a Bank object. It serves both as the single payload
 * of BankAccountRespAdapter and as an element of the list in BankAccountsResp. All identifiers and
 * numbers are held as strings, so leading zeros and letters in account numbers or IBANs pass
 * through unchanged. Keys absent from the JSON leave their fields null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccounts {

    /**
     * AccountID and BankAccountID come from distinct keys; the class keeps both and never derives
     * one from the other.
     */
    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("BankAccountID")
    @Expose
    private String bankAccountID;
    @SerializedName("BankID")
    @Expose
    private String bankID;
    @SerializedName("BankAccountNo")
    @Expose
    private String bankAccountNo;
    @SerializedName("AccountHolder")
    @Expose
    private String accountHolder;
    @SerializedName("BankAccountName")
    @Expose
    private String bankAccountName;
    @SerializedName("IBAN")
    @Expose
    private String iBAN;
    @SerializedName("ControlKey")
    @Expose
    private String controlKey;
    @SerializedName("CountryID")
    @Expose
    private String countryID;
    /**
     * Nested JSON object under "Bank"; it is null when the key is missing or JSON null, so callers
     * check it before reading its members.
     */
    @SerializedName("Bank")
    @Expose
    private Bank bank;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getBankAccountID() {
        return bankAccountID;
    }

    public void setBankAccountID(String bankAccountID) {
        this.bankAccountID = bankAccountID;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    public String getControlKey() {
        return controlKey;
    }

    public void setControlKey(String controlKey) {
        this.controlKey = controlKey;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

}
