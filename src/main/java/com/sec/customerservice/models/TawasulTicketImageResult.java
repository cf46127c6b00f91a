package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a Tawasul ticket. FileContent holds the image as Base64.
 */
public class TawasulTicketImageResult {

    @SerializedName("FileContent")
    @Expose
    private String fileContent;

    public String getFileContent() {
        return fileContent;
    }
}
