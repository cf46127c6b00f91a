/*
 * Gson model of one file upload. Its identifying values are IdType, IdNumber, ContractAccount and
 * RefNo, it is classified by DocType and ProcessType, and the file itself is given by FileName,
 * MimeType and FileContent. All nine values are Strings with plain accessors, and nothing is
 * checked. By default Gson drops null fields from its output, so callers must set every key the
 * receiver expects before serializing.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileUploadMobileSet {

    @Expose
    @SerializedName("IdType")
    private String idType;

    @Expose
    @SerializedName("IdNumber")
    private String idNumber;

    @Expose
    @SerializedName("ContractAccount")
    private String contractAccount;

    @Expose
    @SerializedName("RefNo")
    private String refNo;

    @Expose
    @SerializedName("DocType")
    private String docType;

    @Expose
    @SerializedName("ProcessType")
    private String processType;

    @Expose
    @SerializedName("FileName")
    private String fileName;

    /**
     * Not derived from FileName; the caller must set a MIME type that matches FileContent.
     */
    @Expose
    @SerializedName("MimeType")
    private String mimeType;

    /**
     * The whole file body travels as one String inside the JSON. Its size therefore adds directly
     * to the request, and the full content stays in memory for as long as the object does.
     */
    @Expose
    @SerializedName("FileContent")
    private String fileContent;


    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

}
