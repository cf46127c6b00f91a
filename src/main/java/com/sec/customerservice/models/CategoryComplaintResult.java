/*
 * Holds one complaint category row read by Gson: four String values from the keys ReqCat,
 * ReqCatDesc, ReqSubCat and SubCatDesc, with plain accessors and no checks. Values missing from
 * the JSON stay null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryComplaintResult {
    /**
     * A JSON number under any of these keys is stored as its literal text, so codes keep leading
     * zeros.
     */
    @SerializedName("ReqCat")
    @Expose
    private String reqCat;
    @SerializedName("ReqCatDesc")
    @Expose
    private String reqCatDesc;
    @SerializedName("ReqSubCat")
    @Expose
    private String reqSubCat;
    /**
     * The key SubCatDesc has no Req prefix, unlike the other three, and must still match the JSON
     * exactly.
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

    public String getReqCatDesc() {
        return reqCatDesc;
    }

    public void setReqCatDesc(String reqCatDesc) {
        this.reqCatDesc = reqCatDesc;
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
