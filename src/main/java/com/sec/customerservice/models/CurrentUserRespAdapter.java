/*
 * Reads the object under JSON key "d" as a CurrentUserResp, returned through getCurrentUserResp
 * rather than a getter named after d.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentUserRespAdapter {

    @Expose
    @SerializedName("d")
    private CurrentUserResp d;


    public CurrentUserResp getCurrentUserResp() {
        return d;
    }

    public void setCurrentUserResp(CurrentUserResp d) {
        this.d = d;
    }

}
