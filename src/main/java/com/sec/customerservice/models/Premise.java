/*
 * Groups one premise's data for Gson: string IDs and address text, plus nested objects under
 * AddressInfo, PremiseType, Installations, MoveOut and PremiseSearches. Setters and getters only
 * store and return references.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Premise {
    @Expose
    @SerializedName("AddressDetail")
    private String addressDetail;
    /**
     * PremiseType and PremiseSearches declare no fields, so Gson builds empty instances for them
     * and drops any members of a JSON object found under those keys. premiseTypeID holds the type
     * as a separate plain string.
     */
    @Expose
    @SerializedName("PremiseType")
    private PremiseType premiseType;
    @Expose
    @SerializedName("Installations")
    private Installations installations;
    @Expose
    @SerializedName("MoveOut")
    private MoveOut moveOut;
    @Expose
    @SerializedName("PremiseSearches")
    private PremiseSearches premiseSearches;
    @Expose
    @SerializedName("PremiseID")
    private String premiseID;
    @Expose
    @SerializedName("AddressInfo")
    private AddressModel addressInfo;
    /**
     * This field is independent of premiseType: setting one never updates the other, so the two
     * can disagree.
     */
    @Expose
    @SerializedName("PremiseTypeID")
    private String premiseTypeID;

    public AddressModel getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressModel addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getPremiseTypeID() {
        return premiseTypeID;
    }

    public void setPremiseTypeID(String premiseTypeID) {
        this.premiseTypeID = premiseTypeID;
    }

    public String getPremiseID() {
        return premiseID;
    }

    public void setPremiseID(String premiseID) {
        this.premiseID = premiseID;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * These accessors return the stored object itself, so changes made through the result show up
     * in this Premise.
     */
    public PremiseType getPremiseType() {
        return premiseType;
    }

    public void setPremiseType(PremiseType premiseType) {
        this.premiseType = premiseType;
    }

    public Installations getInstallations() {
        return installations;
    }

    public void setInstallations(Installations installations) {
        this.installations = installations;
    }

    public MoveOut getMoveOut() {
        return moveOut;
    }

    public void setMoveOut(MoveOut moveOut) {
        this.moveOut = moveOut;
    }

    public PremiseSearches getPremiseSearches() {
        return premiseSearches;
    }

    public void setPremiseSearches(PremiseSearches premiseSearches) {
        this.premiseSearches = premiseSearches;
    }
}
