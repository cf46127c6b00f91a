/*
 * Wraps a CurrentUser under the JSON key "CurrentUser"; when that key is missing, getCurrentUser()
 * returns null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentUserResp {

    @SerializedName("CurrentUser")
    @Expose
    private CurrentUser currentUser;

    public CurrentUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(CurrentUser currentUser) {
        this.currentUser = currentUser;
    }
}
