/*
 * Models a JSON object with three plain string keys, CcPartner, Anlage and Qmnum, plus a nested
 * PropertyDeclToDisownProperty array. Each field maps to its capitalized JSON key through
 * @SerializedName, so the Java names and the JSON names can differ without breaking the mapping.
 * The class does no checking of its own: values pass through the getters and setters unchanged.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertyDisownPayLoad {

    @SerializedName("CcPartner")
    @Expose
    private String ccPartner;

    @SerializedName("Anlage")
    @Expose
    private String anlage;

    @SerializedName("Qmnum")
    @Expose
    private String qmnum;

    /**
     * The JSON key matches the nested type's name. With Gson's default settings a null list is
     * left out of the output entirely rather than written as null.
     */
    @SerializedName("PropertyDeclToDisownProperty")
    @Expose
    private List<PropertyDeclToDisownProperty> propertyDeclToDisownProperty = null;

    public String getCcPartner() {
        return ccPartner;
    }

    public void setCcPartner(String ccPartner) {
        this.ccPartner = ccPartner;
    }

    public String getAnlage() {
        return anlage;
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
    }

    public String getQmnum() {
        return qmnum;
    }

    public void setQmnum(String qmnum) {
        this.qmnum = qmnum;
    }

    public List<PropertyDeclToDisownProperty> getPropertyDeclToDisownProperty() {
        return propertyDeclToDisownProperty;
    }

    public void setPropertyDeclToDisownProperty(List<PropertyDeclToDisownProperty> propertyDeclToDisownProperty) {
        this.propertyDeclToDisownProperty = propertyDeclToDisownProperty;
    }
}
