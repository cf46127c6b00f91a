package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the refund result found under the JSON key "d". The field stays null when the response
 * lacks that key.
 */
public class GetWelfareRefund {

    @SerializedName("d")
    @Expose
    private GetWelfareRefundResult d;

    /**
     * Get GetWelfareRefund
     *
     * @return d the d
     */
    public GetWelfareRefundResult getD() {
        return d;
    }

    /**
     * Set GetWelfareRefund
     *
     * @param d the d to set
     */
    public void setD(GetWelfareRefundResult d) {
        this.d = d;
    }

}
