/*
 * Carries the data for one payment request as Gson reads it from or writes it to JSON, with each
 * field bound to the PascalCase member in its annotation. It combines the account entries (a
 * PayFortCAList of PayFortCA items) and a PayFortCard object with flat values. These include
 * amounts, merchant and access identifiers, a signature, return, form and payment URLs, and a
 * language. PayFortRespAdapter wraps it under a "d" member. No method computes anything: each
 * value is stored exactly as set, and none is derived from another.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortResp {

    @SerializedName("TokenName")
    @Expose
    private String tokenName;
    /**
     * TotalDueAmount and PayableAmount are separate strings. No code here derives one from the
     * other or from the amounts inside the PayFortCA entries.
     */
    @SerializedName("TotalDueAmount")
    @Expose
    private String totalDueAmount;
    @SerializedName("Signature")
    @Expose
    private String signature;
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("Source")
    @Expose
    private String source;
    /**
     * RememberMe, AlreadyAgreed and SavedCard are boxed Booleans. Each stays null when its member
     * is absent, and unboxing it then throws NullPointerException.
     */
    @SerializedName("RememberMe")
    @Expose
    private Boolean rememberMe;
    @SerializedName("MerchantRef")
    @Expose
    private String merchantRef;
    @SerializedName("MerchantIdentifier")
    @Expose
    private String merchantIdentifier;
    @SerializedName("UserRequest")
    @Expose
    private String userRequest;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("ReturnURL")
    @Expose
    private String returnURL;
    @SerializedName("ServiceCommand")
    @Expose
    private String serviceCommand;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("PayableAmount")
    @Expose
    private String payableAmount;
    @SerializedName("AccessCode")
    @Expose
    private String accessCode;
    /**
     * This member is read as an object with a results array (a PayFortCAList), not as a single
     * PayFortCA or a bare array. A bare JSON array here makes Gson throw JsonSyntaxException.
     */
    @SerializedName("PayFortCA")
    @Expose
    private PayFortCAList payFortCA;
    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("AlreadyAgreed")
    @Expose
    private Boolean alreadyAgreed;
    /**
     * PayFortCard declares no fields, so any content under PayFortCard is dropped on read, and an
     * empty object is written back.
     */
    @SerializedName("PayFortCard")
    @Expose
    private PayFortCard payFortCard;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("SavedCard")
    @Expose
    private Boolean savedCard;
    /**
     * Integer, not int, so an absent count stays null. Gson accepts a JSON number such as 2 but
     * throws on a fractional value such as 2.5.
     */
    @SerializedName("SelectedAccountsCount")
    @Expose
    private Integer selectedAccountsCount;
    @SerializedName("FormActionURL")
    @Expose
    private String formActionURL;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public Boolean getSavedCard() {
        return savedCard;
    }

    public void setSavedCard(Boolean savedCard) {
        this.savedCard = savedCard;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Boolean getAlreadyAgreed() {
        return alreadyAgreed;
    }

    public void setAlreadyAgreed(Boolean alreadyAgreed) {
        this.alreadyAgreed = alreadyAgreed;
    }

    public String getFormActionURL() {
        return formActionURL;
    }

    public void setFormActionURL(String formActionURL) {
        this.formActionURL = formActionURL;
    }

    public String getServiceCommand() {
        return serviceCommand;
    }

    public void setServiceCommand(String serviceCommand) {
        this.serviceCommand = serviceCommand;
    }

    public Integer getSelectedAccountsCount() {
        return selectedAccountsCount;
    }

    public void setSelectedAccountsCount(Integer selectedAccountsCount) {
        this.selectedAccountsCount = selectedAccountsCount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }

    /**
     * Declared after the methods above. A field's position does not change which JSON member Gson
     * binds to it.
     */
    @SerializedName("PaymentURL")
    @Expose
    private String paymentURL;

    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public String getUserRequest() {
        return userRequest;
    }

    public void setUserRequest(String userRequest) {
        this.userRequest = userRequest;
    }

    public String getMerchantRef() {
        return merchantRef;
    }

    public void setMerchantRef(String merchantRef) {
        this.merchantRef = merchantRef;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getTotalDueAmount() {
        return totalDueAmount;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Boolean getRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(Boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the list wrapper, not the list itself: the entries are at
     * getPayFortCA().getResults(), and either step can be null.
     */
    public PayFortCAList getPayFortCA() {
        return payFortCA;
    }

    public void setPayFortCA(PayFortCAList payFortCA) {
        this.payFortCA = payFortCA;
    }

    public PayFortCard getPayFortCard() {
        return payFortCard;
    }

    public void setPayFortCard(PayFortCard payFortCard) {
        this.payFortCard = payFortCard;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
