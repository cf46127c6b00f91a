/*
 * Holds one account address record that Gson fills from the JSON object under
 * StdAcAddrRespAdapter's "d" key. It carries two ID strings, the address itself as an
 * AddressModel, and five nested objects for usages, emails, faxes, mobile phones and phones. Each
 * nested object is deserialized by its own type, so this class only routes references to them. Its
 * getters and setters copy no data, and any key missing from the JSON leaves its field null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StdAcAddrResp {

    @SerializedName("AccountAddressUsages")
    @Expose
    private AccountAddressUsages accountAddressUsages;

    /**
     * The four AccountAddressDependent fields below follow the same pattern: each is one nested
     * JSON object, deserialized by the type of the same name.
     */
    @SerializedName("AccountAddressDependentEmails")
    @Expose
    private AccountAddressDependentEmails accountAddressDependentEmails;
    @SerializedName("AccountAddressDependentFaxes")
    @Expose
    private AccountAddressDependentFaxes accountAddressDependentFaxes;
    @SerializedName("AccountAddressDependentMobilePhones")
    @Expose
    private AccountAddressDependentMobilePhones accountAddressDependentMobilePhones;
    @SerializedName("AccountAddressDependentPhones")
    @Expose
    private AccountAddressDependentPhones accountAddressDependentPhones;
    /**
     * AccountID and AddressID stay strings, so their values are kept exactly as the JSON sends
     * them, leading zeros included.
     */
    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("AddressID")
    @Expose
    private String addressID;
    /**
     * The JSON key is "AddressInfo" but the Java type is AddressModel; its accessors are
     * getAddressInfo and setAddressInfo.
     */
    @SerializedName("AddressInfo")
    @Expose
    private AddressModel addressInfo;

    public AddressModel getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressModel addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public AccountAddressDependentFaxes getAccountAddressDependentFaxes() {
        return accountAddressDependentFaxes;
    }

    public void setAccountAddressDependentFaxes(AccountAddressDependentFaxes accountAddressDependentFaxes) {
        this.accountAddressDependentFaxes = accountAddressDependentFaxes;
    }

    public AccountAddressDependentMobilePhones getAccountAddressDependentMobilePhones() {
        return accountAddressDependentMobilePhones;
    }

    public void setAccountAddressDependentMobilePhones(AccountAddressDependentMobilePhones accountAddressDependentMobilePhones) {
        this.accountAddressDependentMobilePhones = accountAddressDependentMobilePhones;
    }

    public AccountAddressDependentPhones getAccountAddressDependentPhones() {
        return accountAddressDependentPhones;
    }

    public void setAccountAddressDependentPhones(AccountAddressDependentPhones accountAddressDependentPhones) {
        this.accountAddressDependentPhones = accountAddressDependentPhones;
    }

    public AccountAddressDependentEmails getAccountAddressDependentEmails() {
        return accountAddressDependentEmails;
    }

    public void setAccountAddressDependentEmails(AccountAddressDependentEmails accountAddressDependentEmails) {
        this.accountAddressDependentEmails = accountAddressDependentEmails;
    }

    public AccountAddressUsages getAccountAddressUsages() {
        return accountAddressUsages;
    }

    public void setAccountAddressUsages(AccountAddressUsages accountAddressUsages) {
        this.accountAddressUsages = accountAddressUsages;
    }

}
