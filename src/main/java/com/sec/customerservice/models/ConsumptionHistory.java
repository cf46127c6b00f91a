/*
 * One row of consumption history, holding minimum and maximum values, the CYear and PYear labels,
 * the Cy and Py consumption and amount values, a unit and a currency, all as Strings exactly as
 * received. Nothing here computes totals, differences or comparisons between these values. Callers
 * must parse them first, since string order differs from numeric order.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumptionHistory {
    /**
     * MinConsumption and MaxConsumption are separate strings with no check that min is at most
     * max. Compare them numerically, because "9".compareTo("10") is positive and would place 9
     * after 10.
     */
    @SerializedName("MinConsumption")
    @Expose
    private String minConsumption;
    @SerializedName("Month")
    @Expose
    private String month;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("MaxConsumption")
    @Expose
    private String maxConsumption;
    /**
     * Year labels are kept as text and never checked against each other; parse them before doing
     * any arithmetic on them.
     */
    @SerializedName("CYear")
    @Expose
    private String cYear;
    @SerializedName("PYear")
    @Expose
    private String pYear;
    @SerializedName("CyConsumption")
    @Expose
    private String cyConsumption;
    @SerializedName("PyConsumption")
    @Expose
    private String pyConsumption;
    /**
     * Amounts are stored apart from Currency. A caller formatting one should take the currency
     * from the same row rather than assume a default.
     */
    @SerializedName("CyConsumptionAmt")
    @Expose
    private String cyConsumptionAmt;
    @SerializedName("PyConsumptionAmt")
    @Expose
    private String pyConsumptionAmt;
    @SerializedName("Unit")
    @Expose
    private String unit;
    @SerializedName("Currency")
    @Expose
    private String currency;


    public String getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(String minConsumption) {
        this.minConsumption = minConsumption;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getMaxConsumption() {
        return maxConsumption;
    }

    public void setMaxConsumption(String maxConsumption) {
        this.maxConsumption = maxConsumption;
    }

    public String getCYear() {
        return cYear;
    }

    public void setCYear(String cYear) {
        this.cYear = cYear;
    }

    public String getPYear() {
        return pYear;
    }

    public void setPYear(String pYear) {
        this.pYear = pYear;
    }

    public String getCyConsumption() {
        return cyConsumption;
    }

    public void setCyConsumption(String cyConsumption) {
        this.cyConsumption = cyConsumption;
    }

    public String getPyConsumption() {
        return pyConsumption;
    }

    public void setPyConsumption(String pyConsumption) {
        this.pyConsumption = pyConsumption;
    }

    public String getCyConsumptionAmt() {
        return cyConsumptionAmt;
    }

    public void setCyConsumptionAmt(String cyConsumptionAmt) {
        this.cyConsumptionAmt = cyConsumptionAmt;
    }

    public String getPyConsumptionAmt() {
        return pyConsumptionAmt;
    }

    public void setPyConsumptionAmt(String pyConsumptionAmt) {
        this.pyConsumptionAmt = pyConsumptionAmt;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


}
