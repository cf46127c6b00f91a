/*
 * Unwraps the JSON member "d" into a PayFortCAList, so the entries sit at getD().getResults().
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortCAListRespAdapter {

@SerializedName("d")
@Expose
private PayFortCAList d;

public PayFortCAList getD() {
return d;
}

public void setD(PayFortCAList d) {
this.d = d;
}

}
