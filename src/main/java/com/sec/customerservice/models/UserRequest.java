/*
 * Wraps the "results" array of UserRequestResult entries, and a missing key leaves the list null.
 * Java serialization of an instance needs every element in the list to be Serializable.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserRequest implements Serializable {

    @SerializedName("results")
    @Expose
    private List<UserRequestResult> results = null;

    public List<UserRequestResult> getResults() {
        return results;
    }

    public void setResults(List<UserRequestResult> results) {
        this.results = results;
    }

}
