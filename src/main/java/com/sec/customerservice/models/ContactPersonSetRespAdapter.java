/*
 * Wraps a ContactPersonSetResp under the single JSON key "d" so Gson can unpack that envelope; the
 * getter and setter only read or replace that one field.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactPersonSetRespAdapter {

    @SerializedName("d")
    @Expose
    private ContactPersonSetResp d;

    /**
     * @return The d
     */
    public ContactPersonSetResp getContactPersonSetResp() {
        return d;
    }

    /**
     * @param d The d
     */
    public void setContactPersonSetResp(ContactPersonSetResp d) {
        this.d = d;
    }

}
