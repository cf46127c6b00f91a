/*
 * Builds the payload for activating an installment plan. Gson serializes the raw fields, while
 * four of the getters return their value wrapped in single quotes.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivateInstallmentPlanPayLoad {

    @Expose
    @SerializedName("ContractAccount")
    private String ContractAccount;

    @Expose
    @SerializedName("InstallmentAmount")
    private String InstallmentAmount;

    @Expose
    @SerializedName("NoOfInstallment")
    private String NoOfInstallment;

    /**
     * Preset to "03", so unless setReqeustFrom is called, the JSON carries "03" and getReqeustFrom
     * returns "'03'".
     */
    @Expose
    @SerializedName("RequestFrom")
    private String RequestFrom = "03";

    @Expose
    @SerializedName("AccountID")
    private String AccountID;


    /**
     * Wraps by concatenation: a stored "123" returns "'123'", and a null field returns "'null'".
     */
    public String getContractAccount() {

        return "'"+ContractAccount+"'";
    }

    public void setContractAccount(String contractAccount) {
        ContractAccount = contractAccount;
    }

    public String getAccountID() {
        return "'"+AccountID+"'";
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getInstallmentAmount() {
        return InstallmentAmount;
    }

    /**
     * Appends "m" before storing, so setInstallmentAmount("250") makes both the getter and the
     * serialized JSON carry "250m"; a null argument becomes "nullm".
     */
    public void setInstallmentAmount(String installmentAmount) {
        InstallmentAmount = installmentAmount + "m";
    }

    public String getNoOfInstallment() {
        return  "'"+NoOfInstallment+"'";
    }

    public void setNoOfInstallment(String noOfInstallment) {
        NoOfInstallment = noOfInstallment;
    }

    public String getReqeustFrom() {
        return"'"+RequestFrom+"'";
    }

    public void setReqeustFrom(String reqeustFrom) {
        RequestFrom = reqeustFrom;
    }

}
