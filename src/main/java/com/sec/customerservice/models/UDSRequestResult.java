/*
 * Holds one entry of the UDS request results list as Gson decodes it: an account ID, a request
 * number and a request type description, all Strings and null when their key is absent.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UDSRequestResult {

    @SerializedName("AccountID")
    @Expose
    private String accountID;
    /**
     * Gson fills this field from the key "UDSRequestNo" through the annotation; the field name and
     * getter name play no part in decoding.
     */
    @SerializedName("UDSRequestNo")
    @Expose
    private String uDSRequestNo;
    @SerializedName("ReqTypeDesc")
    @Expose
    private String reqTypeDesc;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getUDSRequestNo() {
        return uDSRequestNo;
    }

    public void setUDSRequestNo(String uDSRequestNo) {
        this.uDSRequestNo = uDSRequestNo;
    }

    public String getReqTypeDesc() {
        return reqTypeDesc;
    }

    public void setReqTypeDesc(String reqTypeDesc) {
        this.reqTypeDesc = reqTypeDesc;
    }


}
