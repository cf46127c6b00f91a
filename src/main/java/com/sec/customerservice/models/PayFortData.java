/*
 * Carries card-entry values under snake_case JSON keys, unlike the PascalCase keys of the other
 * models, so it matches a differently shaped payload. The five annotated fields are public as well
 * as having accessors, so code can write them directly and bypass the setters.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortData {

    @SerializedName("card_holder_name")
    @Expose
    public String cardHolderName;

    @SerializedName("card_number")
    @Expose
    public String cardNumber;

    @SerializedName("card_security_code")
    @Expose
    public String csc;

    @SerializedName("expiry_date")
    @Expose
    public String expiryDate;

    /**
     * rememberMe is a String here, while PayFortResp keeps RememberMe as a Boolean, and no value
     * is converted between the two.
     */
    @SerializedName("remember_me")
    @Expose
    public String rememberMe;

    /**
     * tokenName has no annotations. Gson with default settings writes it under the key
     * "tokenName", but a Gson built with excludeFieldsWithoutExposeAnnotation skips it entirely.
     */
    private String tokenName;

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public String getCsc() {
        return csc;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
    }

    public String getRememberMe() {
        return rememberMe;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getTokenName() {
        return tokenName;
    }
}
