/*
 * Wraps the "results" array of bill messages as a list of BillMessage; Java serialization of an
 * instance succeeds only if every element in the list is serializable too.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillBillMessage implements Serializable {

    @SerializedName("results")
    @Expose
    private List<BillMessage> results = null;

    public List<BillMessage> getResults() {
        return results;
    }

    public void setResults(List<BillMessage> results) {
        this.results = results;
    }

}
