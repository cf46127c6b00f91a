/*
 * Holds the "results" array of slab rows as a list of BillSlabPrice; it is Serializable together
 * with its elements, and the list is null if the key is absent from the JSON.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillSlabPriceInfo implements Serializable {

    @SerializedName("results")
    @Expose
    private List<BillSlabPrice> results = null;

    public List<BillSlabPrice> getResults() {
        return results;
    }

    public void setResults(List<BillSlabPrice> results) {
        this.results = results;
    }

}
