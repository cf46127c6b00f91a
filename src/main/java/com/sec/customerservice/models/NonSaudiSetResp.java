/*
 * Maps one JSON object, which NonSaudiSetRespAdapter reads from under the "d" key, into an account
 * ID, a process type string and three Boolean flags, each matched by the exact key in its
 * @SerializedName.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonSaudiSetResp {

    @SerializedName("AccountID")
    @Expose
    private String accountID;
    /**
     * This field and the other two Boolean fields have three states: true, false, or null when the
     * key is missing, and a null value cannot be unboxed in a plain boolean test.
     */
    @SerializedName("NonSaudiFlag")
    @Expose
    private Boolean nonSaudiFlag;
    @SerializedName("ProcessType")
    @Expose
    private String processType;
    @SerializedName("NotAllowed")
    @Expose
    private Boolean notAllowed;
    @SerializedName("OwnerBeneficiary")
    @Expose
    private Boolean ownerBeneficiary;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public Boolean getNonSaudiFlag() {
        return nonSaudiFlag;
    }

    public void setNonSaudiFlag(Boolean nonSaudiFlag) {
        this.nonSaudiFlag = nonSaudiFlag;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public Boolean getNotAllowed() {
        return notAllowed;
    }

    public void setNotAllowed(Boolean notAllowed) {
        this.notAllowed = notAllowed;
    }

    public Boolean getOwnerBeneficiary() {
        return ownerBeneficiary;
    }

    public void setOwnerBeneficiary(Boolean ownerBeneficiary) {
        this.ownerBeneficiary = ownerBeneficiary;
    }

}
