package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentPlansPayLoad {

    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("InstPlanNo")
    @Expose
    private String instPlanNo;
    /**
     * Defaults to "03" for new instances. Gson keeps this default when the JSON lacks the key,
     * since it runs the no-arg constructor first.
     */
    @SerializedName("RequestFrom")
    @Expose
    private String RequestFrom = "03";

    /**
     * Get RequestFrom
     *
     * @return RequestFrom wrapped in single quotes
     */
    public String getRequestFrom() {
        // Quotes are added only here, not in the field. Gson therefore serializes the bare value,
        // while this getter returns it quoted: "03" becomes '03'. A null field comes back as
        // 'null'.
        return "'" + RequestFrom + "'";
    }

    /**
     * Set RequestFrom
     *
     * @param requestFrom
     */
    public void setRequestFrom(String requestFrom) {
        RequestFrom = requestFrom;
    }

    /**
     * Get InstallmentPlansPayLoad
     *
     * @return instPlanNo
     */
    public String getInstPlanNo() {
        return instPlanNo;
    }

    /**
     * Set InstallmentPlansPayLoad
     *
     * @param instPlanNo
     */
    public void setInstPlanNo(String instPlanNo) {
        this.instPlanNo = instPlanNo;
    }

    /**
     * Get InstallmentPlansPayLoad
     *
     * @return accountID
     */
    public String getAccountID() {
        return accountID;
    }

    /**
     * Set InstallmentPlansPayLoad
     *
     * @param accountID
     */
    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    /**
     * Get InstallmentPlansPayLoad
     *
     * @return contractAccount
     */
    public String getContractAccount() {
        return contractAccount;
    }

    /**
     * Set InstallmentPlansPayLoad
     *
     * @param contractAccount
     */
    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

}
