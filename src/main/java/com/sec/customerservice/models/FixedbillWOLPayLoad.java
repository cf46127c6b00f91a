/*
 * Request body for a fixed-bill operation on a contract, serialised to JSON by Gson. It carries
 * the same contract, amount, currency, starting month, year and reason keys as FixedbillPayLoad,
 * but no authorisation or history flags. Two keys, RequestSource and RequestFrom, start with
 * preset values that setters can replace.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixedbillWOLPayLoad {

    @SerializedName("ContractID")
    @Expose
    private String contractID;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("StartingMonth")
    @Expose
    private String startingMonth;
    @SerializedName("Year")
    @Expose
    private String year;
    /**
     * The field is named Reason with a capital R, matching its key. setReason assigns it without
     * this. because the parameter name differs in case.
     */
    @SerializedName("Reason")
    @Expose
    private String Reason;

    /**
     * These initialisers run in the constructor, so a new payload sends "Q" and "03" unless a
     * setter changes them. Passing null to a setter drops the key from Gson's output by default.
     */
    @SerializedName("RequestSource")
    @Expose
    private String RequestSource = "Q";
    @SerializedName("RequestFrom")
    @Expose
    private String RequestFrom = "03";


    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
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

    public String getStartingMonth() {
        return startingMonth;
    }

    public void setStartingMonth(String startingMonth) {
        this.startingMonth = startingMonth;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getRequestSource() {
        return RequestSource;
    }

    public void setRequestSource(String requestSource) {
        RequestSource = requestSource;
    }

    public String getRequestFrom() {
        return RequestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        RequestFrom = requestFrom;
    }
}
