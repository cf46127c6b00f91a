/*
 * Holds the string fields of a PayFort form exchange and maps each one to a snake_case JSON key
 * through Gson annotations, such as card_number or merchant_reference. Callers fill it through
 * setters and hand it to Gson, or let Gson fill it from a JSON reply. No method checks, trims or
 * formats a value, so whatever is set is what gets written. Every field except fortID carries
 * @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation writes and reads
 * those fields only.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortSubmitParams {
    /**
     * Card details are held as raw strings with no length or digit check, and a null value is left
     * out of the JSON under Gson's default settings.
     */
    @Expose
    @SerializedName("card_number")
    private String cardNumber;
    @Expose
    @SerializedName("card_holder_name")
    private String cardHolderName;
    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;
    @Expose
    @SerializedName("card_security_code")
    private String cardSecurityCode;
    @Expose
    @SerializedName("service_command")
    private String serviceCommand;
    @Expose
    @SerializedName("access_code")
    private String accessCode;
    @Expose
    @SerializedName("merchant_identifier")
    private String merchantIdentifier;
    @Expose
    @SerializedName("merchant_reference")
    private String merchantReference;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("return_url")
    private String returnUrl;
    /**
     * The signature is stored as given, and this class never computes or verifies it from the
     * other fields.
     */
    @Expose
    @SerializedName("signature")
    private String signature;
    @Expose
    @SerializedName("remember_me")
    private String rememberMe;
    /**
     * The response fields are declared and annotated like the request fields, so nothing in the
     * class keeps a caller from setting them on an outgoing object or from reading request fields
     * out of a parsed reply.
     */
    @Expose
    @SerializedName("response_code")
    private String responseCode;
    @Expose
    @SerializedName("response_message")
    private String responseMessage;
    @Expose
    @SerializedName("token_name")
    private String tokenName;
    @Expose
    @SerializedName("status")
    private String status;
    private String fortID;

    /**
     * Each accessor only reads or replaces one field, and none copies, validates or derives a
     * value.
     */
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getServiceCommand() {
        return serviceCommand;
    }

    public void setServiceCommand(String serviceCommand) {
        this.serviceCommand = serviceCommand;
    }

    public String getRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setFortID(String fortID) {
        this.fortID = fortID;
    }

    public String getFortID() {
        return fortID;
    }
}
