package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Represents the request of posting the survey by id.
 */
public class PostSurveyByIdRequest {
    /**
     * Gets the array of answers on completed survey questions.
     *
     * @return PostSurveyByIdRequest.answeredQuestions.
     */
    public CompletedSurveyQuestionDTO[] getAnsweredQuestions() {
        // Returns the stored array itself, not a copy, so a caller changing its elements changes
        // this request too.
        return AnsweredQuestions;
    }

    /**
     * Gets the Survey id.
     *
     * @return PostSurveyByIdRequest.SurveyId.
     */
    public String getSurveyId() {
        return SurveyId;
    }

    /**
     * Sets the array of answers on completed survey questions.
     *
     * @param value answered questions.
     */
    public void setAnsweredQuestions(CompletedSurveyQuestionDTO[] value) {
        AnsweredQuestions = value;
    }

    /**
     * Sets the survey id.
     *
     * @param value survey id.
     */
    public void setSurveyId(String value) {
        SurveyId = value;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and "[]" for an empty one, and shows each
        // answer through its own toString.
        return "PostSurveyByIdRequest: [SurveyId: " + SurveyId + ", AnsweredQuestions: " + Arrays.toString(AnsweredQuestions) + "]";
    }

    private CompletedSurveyQuestionDTO[] AnsweredQuestions;
    private String SurveyId;
}
