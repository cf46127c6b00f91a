package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the survey answer set: one answer of one question of one questionnaire.
 * Numeric fields are boxed, so they are null when the key is missing.
 */
public class SurveyAnswerResult {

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

    @SerializedName("AnsCategory")
    @Expose
    private String ansCategory;

    public Integer getQuestionnaireId() {
        return questionnaireId;
    }

    public String getQuestionnaireDesc() {
        return questionnaireDesc;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public String getAnsCategory() {
        return ansCategory;
    }
}
