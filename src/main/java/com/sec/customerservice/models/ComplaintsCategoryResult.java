/*
 * One category row from the "results" array, mapped field by field from exact JSON keys. Every
 * value is kept as the raw String sent, with nothing parsed or validated here.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintsCategoryResult {
    @SerializedName("ReqCat")
    @Expose
    private String reqCat;
    @SerializedName("ProcessType")
    @Expose
    private String processType;
    @SerializedName("ReqMainCat")
    @Expose
    private String reqMainCat;
    /**
     * Codes and descriptions are separate strings; nothing here links or checks them against each
     * other, so a caller pairing them must read both from the same row.
     */
    @SerializedName("ReqCatDesc")
    @Expose
    private String reqCatDesc;
    @SerializedName("ReqMainCatDesc")
    @Expose
    private String reqMainCatDesc;
    @SerializedName("ReqSubCat")
    @Expose
    private String reqSubCat;
    /**
     * The key is "SubCatDesc", without the "Req" prefix the other keys use. A mismatch in any
     * annotation string leaves that field null without raising an error.
     */
    @SerializedName("SubCatDesc")
    @Expose
    private String subCatDesc;

    public String getReqCat() {
        return reqCat;
    }

    public void setReqCat(String reqCat) {
        this.reqCat = reqCat;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getReqMainCat() {
        return reqMainCat;
    }

    public void setReqMainCat(String reqMainCat) {
        this.reqMainCat = reqMainCat;
    }

    public String getReqCatDesc() {
        return reqCatDesc;
    }

    public void setReqCatDesc(String reqCatDesc) {
        this.reqCatDesc = reqCatDesc;
    }

    public String getReqMainCatDesc() {
        return reqMainCatDesc;
    }

    public void setReqMainCatDesc(String reqMainCatDesc) {
        this.reqMainCatDesc = reqMainCatDesc;
    }

    public String getReqSubCat() {
        return reqSubCat;
    }

    public void setReqSubCat(String reqSubCat) {
        this.reqSubCat = reqSubCat;
    }

    public String getSubCatDesc() {
        return subCatDesc;
    }

    public void setSubCatDesc(String subCatDesc) {
        this.subCatDesc = subCatDesc;
    }
}
