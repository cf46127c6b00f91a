/*
 * Unwraps the outer JSON object whose "d" key holds a BPContractAccountBalanceSetResp; getD and
 * setD expose that inner object, so callers reach the rows through getD().getResults().
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BPContractAccountBalanceSetRespAdapter {

    @SerializedName("d")
    @Expose
    private BPContractAccountBalanceSetResp contractAccountBalanceSetResp;

    public BPContractAccountBalanceSetResp getD() {
        return contractAccountBalanceSetResp;
    }

    public void setD(BPContractAccountBalanceSetResp contractAccountBalanceSetResp) {
        this.contractAccountBalanceSetResp = contractAccountBalanceSetResp;
    }

}
