/*
 * Holds the "results" array of PayFortCA entries. Gson leaves the list null, not empty, when that
 * member is absent, so callers must check before iterating.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayFortCAList {

@SerializedName("results")
@Expose
private List<PayFortCA> results = null;

public List<PayFortCA> getResults() {
return results;
}

public void setResults(List<PayFortCA> results) {
this.results = results;
}

}
