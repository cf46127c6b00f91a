/*
 * Top-level Gson target for the overview reply: the object under "d" becomes an
 * AccountOverviewAdapter, whose results list holds AccountOverviewResult rows.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountOverview {

    @Expose
    @SerializedName("d")
    private AccountOverviewAdapter d;

    public AccountOverviewAdapter getD() {
        return d;
    }

    public void setD(AccountOverviewAdapter d) {
        this.d = d;
    }

}
