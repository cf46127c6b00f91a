/*
 * Outermost object whose d key wraps PropertyDeclToDisownPropertyAdapter, producing the JSON
 * nesting d, then PropertyDeclToDisownProperty, then that value's own keys.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyDeclToDisownPropertyPOST {

    @SerializedName("d")
    @Expose
    private PropertyDeclToDisownPropertyAdapter d;

    public PropertyDeclToDisownPropertyAdapter getD() {
        return d;
    }

    public void setD(PropertyDeclToDisownPropertyAdapter d) {
        this.d = d;
    }

}
