/*
 * Describes one document attached to a building record, mapping each field to a capitalised JSON
 * key through Gson annotations. It carries document metadata (type, description, MIME type, file
 * name, size, number and date) alongside the identifiers it shares with BuildingPropertys:
 * DeclType, RefNo, CcPartnerId and BldSeqNo. Every field except the date is a String, so numbers
 * and codes are kept as text. It appears as a list element in BuildingPropertys and
 * BuildingToAttachmentResp, and as a single object in BuildingPropertysResp.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingToAttachment {
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives. A string becomes a String, a number
     * becomes a Double, null stays null, and a nested object becomes a map. Callers must check the
     * runtime type before use; for example, a JSON value of 5 comes back as the Double 5.0.
     */
    @SerializedName("DocDate")
    @Expose
    private Object docDate;
    @SerializedName("DeclType")
    @Expose
    private String declType;
    @SerializedName("Investor")
    @Expose
    private String investor;
    @SerializedName("Process")
    @Expose
    private String process;
    @SerializedName("DocType")
    @Expose
    private String docType;
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("DocumentDescription")
    @Expose
    private String documentDescription;
    @SerializedName("ServiceClass")
    @Expose
    private String serviceClass;
    @SerializedName("Owner")
    @Expose
    private String owner;
    @SerializedName("Benificiary")
    @Expose
    private String benificiary;
    @SerializedName("BothOwnBen")
    @Expose
    private String bothOwnBen;
    @SerializedName("NotifNo")
    @Expose
    private String notifNo;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("MimeType")
    @Expose
    private String mimeType;
    @SerializedName("Filename")
    @Expose
    private String filename;
    /**
     * Held as a String. Gson's string reading also accepts a JSON number here, so 2048 arrives as
     * "2048", and any arithmetic needs an explicit parse.
     */
    @SerializedName("FileSize")
    @Expose
    private String fileSize;
    @SerializedName("DocNum")
    @Expose
    private String docNum;
    @SerializedName("Vbsart")
    @Expose
    private String vbsart;
    @SerializedName("CcPartnerId")
    @Expose
    private String ccPartnerId;
    @SerializedName("BldSeqNo")
    @Expose
    private String bldSeqNo;


    /**
     * The accessors pass values straight through. Their position in the class has no effect on the
     * JSON, where keys are matched by name.
     */
    public String getBldSeqNo() {

        return bldSeqNo;
    }

    public void setBldSeqNo(String bldSeqNo) {
        this.bldSeqNo = bldSeqNo;
    }

    public String getVbsart() {
        return vbsart;
    }

    public void setVbsart(String vbsart) {
        this.vbsart = vbsart;
    }

    public String getDocNum() {
        return docNum;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public BuildingToAttachment() {
    }

    /**
     * Returns the raw Object described at the field, not a parsed date.
     */
    public Object getDocDate() {
        return docDate;
    }

    /**
     * Accepts any Object. On output Gson writes it using the adapter for its runtime type, so a
     * String goes out as a JSON string and a Double as a JSON number.
     */
    public void setDocDate(Object docDate) {
        this.docDate = docDate;
    }

    public String getCcPartnerId() {
        return ccPartnerId;
    }

    public void setCcPartnerId(String ccPartnerId) {
        this.ccPartnerId = ccPartnerId;
    }

    public String getDeclType() {
        return declType;
    }

    public void setDeclType(String declType) {
        this.declType = declType;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getBenificiary() {
        return benificiary;
    }

    public void setBenificiary(String benificiary) {
        this.benificiary = benificiary;
    }

    public String getBothOwnBen() {
        return bothOwnBen;
    }

    public void setBothOwnBen(String bothOwnBen) {
        this.bothOwnBen = bothOwnBen;
    }

    public String getNotifNo() {
        return notifNo;
    }

    public void setNotifNo(String notifNo) {
        this.notifNo = notifNo;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileSize() {
        return fileSize;
    }

    /**
     * Takes the size as text, with no check that it is numeric or non-negative.
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

}
