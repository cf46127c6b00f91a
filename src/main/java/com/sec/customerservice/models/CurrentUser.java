/*
 * Gson model that carries a user name and two password strings under the keys "UserName",
 * "Password" and "CurrentPassword". All three are plain Strings with accessors and no checks.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentUser {

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("Password")
    private String password;

    /**
     * A separate key from "Password", so both values travel in the same object; the setters
     * neither compare nor validate them.
     */
    @Expose
    @SerializedName("CurrentPassword")
    private String currentPassword;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

}
