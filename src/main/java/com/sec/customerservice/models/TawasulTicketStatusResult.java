/*
 * Describes one status entry of a ticket: its TicketNumber, a LevelDate string, a numeric
 * LevelCode, header and comment texts in Ar and En variants, and a Completed flag. Gson fills it
 * from one element of TawasulTicketStatus's results list. The accessors only read and write the
 * fields.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TawasulTicketStatusResult {
    @SerializedName("TicketNumber")
    @Expose
    private String ticketNumber;
    @SerializedName("LevelDate")
    @Expose
    private String levelDate;
    /**
     * This is a boxed Integer, so a missing or null LevelCode stays null instead of becoming 0.
     * Unboxing it into an int without a null check throws NullPointerException.
     */
    @SerializedName("LevelCode")
    @Expose
    private Integer levelCode;
    /**
     * Each text comes as separate Ar and En fields, and either field of a pair may be null on its
     * own.
     */
    @SerializedName("LevelHeaderAr")
    @Expose
    private String levelHeaderAr;
    @SerializedName("LevelHeaderEn")
    @Expose
    private String levelHeaderEn;
    @SerializedName("LevelCommentAr")
    @Expose
    private String levelCommentAr;
    @SerializedName("LevelCommentEn")
    @Expose
    private String levelCommentEn;
    /**
     * This is a boxed Boolean, so it has three states: true, false, or null when the JSON lacks
     * the key.
     */
    @SerializedName("Completed")
    @Expose
    private Boolean completed;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getLevelDate() {
        return levelDate;
    }

    public void setLevelDate(String levelDate) {
        this.levelDate = levelDate;
    }

    public Integer getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(Integer levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelHeaderAr() {
        return levelHeaderAr;
    }

    public void setLevelHeaderAr(String levelHeaderAr) {
        this.levelHeaderAr = levelHeaderAr;
    }

    public String getLevelHeaderEn() {
        return levelHeaderEn;
    }

    public void setLevelHeaderEn(String levelHeaderEn) {
        this.levelHeaderEn = levelHeaderEn;
    }

    public String getLevelCommentAr() {
        return levelCommentAr;
    }

    public void setLevelCommentAr(String levelCommentAr) {
        this.levelCommentAr = levelCommentAr;
    }

    public String getLevelCommentEn() {
        return levelCommentEn;
    }

    public void setLevelCommentEn(String levelCommentEn) {
        this.levelCommentEn = levelCommentEn;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

}
