/*
 * Unwraps the object nested under JSON key "d" into a CountriesModelSetResp; Gson sets the field
 * directly, so the setter's name doesn't matter.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountriesModelSetRespAdapter {

    @Expose
    @SerializedName("d")
    private CountriesModelSetResp d;


    public CountriesModelSetResp getD() {
        return d;
    }

    public void setCountriesModelSetResp(CountriesModelSetResp d) {
        this.d = d;
    }

}
