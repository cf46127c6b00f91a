/*
 * Sits under PropertyDeclToDisownPropertyPOST's d key and holds a PropertyDeclToDisownProperty_
 * value under the JSON key PropertyDeclToDisownProperty, forming the middle layer of that nesting.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyDeclToDisownPropertyAdapter {

    @SerializedName("PropertyDeclToDisownProperty")
    @Expose
    private PropertyDeclToDisownProperty_ propertyDeclToDisownProperty;

    public PropertyDeclToDisownProperty_ getPropertyDeclToDisownProperty() {
        return propertyDeclToDisownProperty;
    }

    public void setPropertyDeclToDisownProperty(PropertyDeclToDisownProperty_ propertyDeclToDisownProperty) {
        this.propertyDeclToDisownProperty = propertyDeclToDisownProperty;
    }

}
