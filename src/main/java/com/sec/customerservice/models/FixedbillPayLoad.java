/*
 * Request body for a fixed-bill operation on a contract, serialised to JSON by Gson with
 * capitalised keys taken from each @SerializedName. Callers set the contract, amount, currency,
 * starting month, year, the two flags and a reason; the RequestFrom key is preset.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FixedbillPayLoad {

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
     * RequestFrom has no getter or setter, so an instance built with new sends "03" under this
     * key. Only reflection, such as Gson deserialising JSON that carries the key, can change it.
     */
    @SerializedName("RequestFrom")
    @Expose
    private String RequestFrom = "03";

    /**
     * The flags are Boolean wrappers, so left unset they are null. Gson omits null fields when
     * serialising unless built with serializeNulls(), so unset flags vanish from the body instead
     * of appearing as false.
     */
    @SerializedName("AuthorizationFlag")
    @Expose
    private Boolean authorizationFlag;

    @SerializedName("HistoryFlag")
    @Expose
    private Boolean historyFlag;

    @SerializedName("Reason")
    @Expose
    private String reason;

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

    public Boolean getAuthorizationFlag() {
        return authorizationFlag;
    }

    public void setAuthorizationFlag(Boolean authorizationFlag) {
        this.authorizationFlag = authorizationFlag;
    }

    public Boolean getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(Boolean historyFlag) {
        this.historyFlag = historyFlag;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
