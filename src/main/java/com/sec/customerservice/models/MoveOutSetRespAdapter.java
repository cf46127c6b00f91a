/*
 * Unwraps {"d": {"results": [...]}}: Gson reads "d" into a MoveOutSetResponse holding MoveOutSet
 * records, and a missing "d" leaves data null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoveOutSetRespAdapter {

    @SerializedName("d")
    @Expose
    private MoveOutSetResponse data;

    public MoveOutSetResponse getMoveOutSetResponse() {
        return data;
    }

    public void setMoveOutSetResp(MoveOutSetResponse data) {
        this.data = data;
    }

}
