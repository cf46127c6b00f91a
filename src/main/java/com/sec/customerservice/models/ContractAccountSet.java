/*
 * Holds one entry of the "results" list that ContractAccountSets carries, as Gson reads it from
 * JSON, with each annotated field filled from the capitalised key named in its @SerializedName.
 * @Expose only has an effect when Gson is built with excludeFieldsWithoutExposeAnnotation. Callers
 * go through the getter and setter pairs, and the class does no checking or conversion of its own.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractAccountSet {

    @Expose
    @SerializedName("Alias")
    private String alias;
    @Expose
    @SerializedName("Address")
    private String address;
    /**
     * Gson binds this field by the key "McVkont" and sets it directly, so the mixed-case accessor
     * names getMcVkont and setMcVkont play no part in parsing.
     */
    @Expose
    @SerializedName("McVkont")
    private String mcvkont;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMcVkont() {
        return mcvkont;
    }

    public void setMcVkont(String mcVkont) {
        this.mcvkont = mcVkont;
    }


    @Expose
    @SerializedName("City1")
    private String city1;
    /**
     * A primitive boolean, so when the key is absent or null Gson leaves it at false, the same as
     * an explicit false.
     */
    @Expose
    @SerializedName("NoBills")
    private boolean noBills;
    @Expose
    @SerializedName("City2")
    private String city2;
    @Expose
    @SerializedName("ContractAccountID")
    private String contractAccountID;
    /**
     * Kept as a String, so a value such as "1250.50" must be parsed by the caller before any
     * arithmetic, and an empty or malformed value passes through unchanged.
     */
    @Expose
    @SerializedName("TotalDueAmount")
    private String totalDueAmount;
    /**
     * Also a String with no format enforced here, so any date parsing happens outside this class.
     */
    @Expose
    @SerializedName("DueDate")
    private String dueDate;
    @Expose
    @SerializedName("Partner")
    private String partner;
    @Expose
    @SerializedName("Contract")
    private String contract;
    @Expose
    @SerializedName("Currency")
    private String currency;
    private String strDate;

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public boolean isNoBills() {
        return noBills;
    }

    public void setNoBills(boolean noBills) {
        this.noBills = noBills;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public String getContractAccountID() {
        return contractAccountID;
    }

    public void setContractAccountID(String contractAccountID) {
        this.contractAccountID = contractAccountID;
    }

    public String getTotalDueAmount() {
        return totalDueAmount;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
