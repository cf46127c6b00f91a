package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "d" object of FixedBillAttachmentResp. It only tells whether a bill PDF exists.
 */
public class FixedBillAttachment {

    @SerializedName("PDFFlag")
    @Expose
    private Boolean pDFFlag;

    /**
     * Returns null when the key was absent. Unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean getPDFFlag() {
        return pDFFlag;
    }

    public void setPDFFlag(Boolean pDFFlag) {
        this.pDFFlag = pDFFlag;
    }

}
