/*
 * Carries edits to one contract account for Gson: IDs, an address number or AddressModel, and an
 * alias name, each beside a Boolean flag. Accessors only store and return values.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileContractAccount {
    @Expose
    @SerializedName("ContractAccountID")
    private String contractAccountID;
    @Expose
    @SerializedName("AccountID")
    private String accountID;
    /**
     * updateAddress and updateAlias are Boolean wrappers that stay null unless set, and a default
     * Gson then leaves them out of the JSON rather than writing false.
     */
    @Expose
    @SerializedName("UpdateAddress")
    private Boolean updateAddress;
    @Expose
    @SerializedName("AddressNumber")
    private String addressNumber;
    @Expose
    @SerializedName("UpdateAlias")
    private Boolean updateAlias;
    /**
     * The class never links updateAlias to aliasName, or updateAddress to the address fields; each
     * is set and serialized on its own.
     */
    @Expose
    @SerializedName("AliasName")
    private String aliasName;
    @Expose
    @SerializedName("AddressInfo")
    private AddressModel addressInfo;

    /**
     * Returns the stored AddressModel itself, so edits made to it show in this object.
     */
    public AddressModel getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressModel addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getContractAccountID() {
        return contractAccountID;
    }

    public void setContractAccountID(String contractAccountID) {
        this.contractAccountID = contractAccountID;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public Boolean getUpdateAddress() {
        return updateAddress;
    }

    public void setUpdateAddress(Boolean updateAddress) {
        this.updateAddress = updateAddress;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public Boolean getUpdateAlias() {
        return updateAlias;
    }

    public void setUpdateAlias(Boolean updateAlias) {
        this.updateAlias = updateAlias;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }
}
