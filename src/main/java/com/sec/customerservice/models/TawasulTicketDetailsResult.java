/*
 * A read-only Gson model of one ticket row: Gson fills both fields by reflection from the
 * TicketNumber and FileName keys, and only getters are offered.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket of the Tawasul ticket details set.
 */
public class TawasulTicketDetailsResult {

    @SerializedName("TicketNumber")
    @Expose
    private String ticketNumber;

    @SerializedName("FileName")
    @Expose
    private String fileName;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getFileName() {
        return fileName;
    }
}
