/*
 * A Gson model of one contract account link in a user request reply, with the contract account,
 * old contract account, meter number, role, relation type and a status pair. It is Serializable,
 * and since every field is a String, the fields serialise too. With no serialVersionUID declared,
 * the id is computed from the class shape, so changing the fields stops older serialised forms
 * from reading.
 */
package com.sec.customerservice.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRequestResult implements Serializable {

    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("OldContractAccount")
    @Expose
    private String oldContractAccount;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("RelationType")
    @Expose
    private String relationType;
    /**
     * Status and StatusCode are two independent strings: nothing here derives one from the other,
     * so setting one leaves the other unchanged.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getOldContractAccount() {
        return oldContractAccount;
    }

    public void setOldContractAccount(String oldContractAccount) {
        this.oldContractAccount = oldContractAccount;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
