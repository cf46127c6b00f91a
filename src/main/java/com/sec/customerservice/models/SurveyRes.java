/*
 * Carries one survey answer between Java and JSON, with Gson mapping each private field to the
 * capitalised key in its @SerializedName. Gson reads and writes the fields by reflection, so the
 * accessors matter only to app code. QuestionDesc, AnswerType and ShortText have setters but no
 * getters, so app code can fill them for sending but cannot read them back.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One submitted answer, sent inside SurveyRoot under "SurveyAnswer".
 */
public class SurveyRes {

    /**
     * Boxed Integer rather than int, so a missing or null QuestionnaireId stays null instead of
     * becoming 0; QuestionNo and AnswerId behave the same way.
     */
    @SerializedName("QuestionnaireId")
    @Expose
    private Integer questionnaireId;

    @SerializedName("QuestionnaireDesc")
    @Expose
    private String questionnaireDesc;

    @SerializedName("QuestionNo")
    @Expose
    private Integer questionNo;

    @SerializedName("QuestionDesc")
    @Expose
    private String questionDesc;

    @SerializedName("AnswerId")
    @Expose
    private Integer answerId;

    @SerializedName("AnswerDesc")
    @Expose
    private String answerDesc;

    @SerializedName("AnswerType")
    @Expose
    private String answerType;

    @SerializedName("ShortText")
    @Expose
    private String shortText;

    public Integer getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(Integer questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getQuestionnaireDesc() {
        return questionnaireDesc;
    }

    public void setQuestionnaireDesc(String questionnaireDesc) {
        this.questionnaireDesc = questionnaireDesc;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public void setAnswerDesc(String answerDesc) {
        this.answerDesc = answerDesc;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }
}
