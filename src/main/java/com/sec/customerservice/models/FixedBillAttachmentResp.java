/*
 * Unwraps the JSON object under key "d" into a FixedBillAttachment; the field is null when the key
 * is missing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixedBillAttachmentResp {

    @Expose
    @SerializedName("d")
    private FixedBillAttachment d;

    public FixedBillAttachment getD() {
        return d;
    }

    public void setD(FixedBillAttachment d) {
        this.d = d;
    }

}
