/*
 * Maps one card entry from JSON, with Gson matching each field to the PascalCase member named in
 * its annotation, and PayFortCreditCardResp lists these entries under results. Card number, expiry
 * parts and CVV are all kept as strings, so a month sent as "03" stays "03", where an int field
 * would hold 3. The class only stores these values and checks none of them.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayFortCreditCard {

    @SerializedName("CVV")
    @Expose
    private String cVV;
    /**
     * DefaultCard and Selected are boxed Booleans. An absent member reads back as null, and
     * unboxing it then throws NullPointerException.
     */
    @SerializedName("DefaultCard")
    @Expose
    private Boolean defaultCard;
    /**
     * Expiry is carried twice: split into ExpiryMonth and ExpiryYear, and whole as ExpiryDate.
     * Nothing here keeps the three in step, so setting one leaves the others unchanged.
     */
    @SerializedName("ExpiryMonth")
    @Expose
    private String expiryMonth;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("ExpiryYear")
    @Expose
    private String expiryYear;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("TokenName")
    @Expose
    private String tokenName;
    @SerializedName("CardNo")
    @Expose
    private String cardNo;
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("CardHolderName")
    @Expose
    private String cardHolderName;
    @SerializedName("CardType")
    @Expose
    private String cardType;

    /**
     * Named getCVV for the field cVV. Gson binds through the field and its "CVV" annotation, not
     * through this accessor.
     */
    public String getCVV() {
        return cVV;
    }

    public void setCVV(String cVV) {
        this.cVV = cVV;
    }

    public Boolean getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(Boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

}
