/*
 * Carries an ID-based credential reset record mapped by Gson: the ID number and ID type, the user
 * category, and a ResetStatus flag.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCredentialResetUsingIDSet {

    @SerializedName("IdNumber")
    @Expose
    private String idNumber;
    @SerializedName("IdType")
    @Expose
    private String idType;
    /**
     * A boxed Boolean that is null when ResetStatus is absent. Test it with
     * Boolean.TRUE.equals(getResetStatus()) to avoid a NullPointerException from unboxing.
     */
    @SerializedName("ResetStatus")
    @Expose
    private Boolean resetStatus;

    @SerializedName("UserCategory")
    @Expose
    private String userCategory;

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public Boolean getResetStatus() {
        return resetStatus;
    }

    public void setResetStatus(Boolean resetStatus) {
        this.resetStatus = resetStatus;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(String userCategory) {
        this.userCategory = userCategory;
    }
}
