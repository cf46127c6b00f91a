/*
 * Wrapper whose "d" key holds a TarrifTypeAdapter, which in turn carries the list of
 * TarrifTypeResult entries.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TarrifType {
    @SerializedName("d")
    @Expose
    private TarrifTypeAdapter d;

    public TarrifTypeAdapter getD() {
        return d;
    }

    public void setD(TarrifTypeAdapter tarrifTypeAdapter) {
        this.d = tarrifTypeAdapter;
    }
}
