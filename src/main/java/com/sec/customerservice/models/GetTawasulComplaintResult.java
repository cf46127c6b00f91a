/*
 * Holds one complaint summary from the list response, nested in GetTawasulComplaintAdapter's
 * "results" list. It carries a subset of the keys in GetTawasulComplaintDetailsResult, all as
 * Strings copied as received. These are the ticket number, code, descriptions, contract account,
 * status, user request number and process type. No field is parsed or validated, and the accessors
 * only read or replace fields.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTawasulComplaintResult {

    /**
     * The field is ProcessType with a capital P, so setProcessType assigns without this. The JSON
     * key is set by the annotation, not the field name.
     */
    @SerializedName("ProcessType")
    @Expose
    private String ProcessType;

    @SerializedName("TawasulTicketNumber")
    @Expose
    private String tawasulTicketNumber;
    @SerializedName("TicketCode")
    @Expose
    private String ticketCode;
    @SerializedName("TicketCodeDescription")
    @Expose
    private String ticketCodeDescription;
    @SerializedName("TicketDescription")
    @Expose
    private String ticketDescription;

    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;

    @SerializedName("ActionDescription")
    @Expose
    private String actionDescription;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;


    public String getProcessType() {
        return ProcessType;
    }

    public void setProcessType(String processType) {
        ProcessType = processType;
    }

    public String getTawasulTicketNumber() {
        return tawasulTicketNumber;
    }

    public void setTawasulTicketNumber(String tawasulTicketNumber) {
        this.tawasulTicketNumber = tawasulTicketNumber;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketCodeDescription() {
        return ticketCodeDescription;
    }

    public void setTicketCodeDescription(String ticketCodeDescription) {
        this.ticketCodeDescription = ticketCodeDescription;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public void setTicketDescription(String ticketDescription) {
        this.ticketDescription = ticketDescription;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

}
