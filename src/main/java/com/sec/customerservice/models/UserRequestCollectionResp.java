package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRequestCollectionResp {

    /**
     * The payload is nested under "d"; getUserRequestCollection returns null if that key is absent.
     */
    @Expose
    @SerializedName("d")
    private UserRequestCollection d;


    public UserRequestCollection getUserRequestCollection() {
        return d;
    }

    public void setUserRequestCollection(UserRequestCollection d) {
        this.d = d;
    }

}
