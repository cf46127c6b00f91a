/*
 * Represents one period of a contract account's consumption history as Gson reads it from JSON,
 * with the period, quantity, charges, amount and currency each under its own key. It implements
 * Serializable, which BillConsumptionHistory depends on because its serializable list holds these
 * entries. Every field is a string, dates and quantities included, so ordering by period or
 * summing amounts requires the caller to parse the values first.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillConsumptionHist implements Serializable {

    @SerializedName("ContractAcc")
    @Expose
    private String contractAcc;
    /**
     * Yearperiod and MonthDate are separate keys, both kept as raw strings in whatever format the
     * JSON supplies.
     */
    @SerializedName("Yearperiod")
    @Expose
    private String yearperiod;
    @SerializedName("ConsQty")
    @Expose
    private String consQty;
    @SerializedName("ConsAmt")
    @Expose
    private String consAmt;
    @SerializedName("MtrRentAmt")
    @Expose
    private String mtrRentAmt;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * EncryptCa is held next to ContractAcc as its own string; this class neither produces one
     * from the other nor checks that they match.
     */
    @SerializedName("EncryptCa")
    @Expose
    private String encryptCa;
    @SerializedName("MonthDate")
    @Expose
    private String monthDate;

    public String getContractAcc() {
        return contractAcc;
    }

    public void setContractAcc(String contractAcc) {
        this.contractAcc = contractAcc;
    }

    public String getYearperiod() {
        return yearperiod;
    }

    public void setYearperiod(String yearperiod) {
        this.yearperiod = yearperiod;
    }

    public String getConsQty() {
        return consQty;
    }

    public void setConsQty(String consQty) {
        this.consQty = consQty;
    }

    public String getConsAmt() {
        return consAmt;
    }

    public void setConsAmt(String consAmt) {
        this.consAmt = consAmt;
    }

    public String getMtrRentAmt() {
        return mtrRentAmt;
    }

    public void setMtrRentAmt(String mtrRentAmt) {
        this.mtrRentAmt = mtrRentAmt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEncryptCa() {
        return encryptCa;
    }

    public void setEncryptCa(String encryptCa) {
        this.encryptCa = encryptCa;
    }

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

}
