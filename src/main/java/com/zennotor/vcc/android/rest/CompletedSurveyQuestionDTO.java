package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Survey answer record whose fields may all be null. The answer id array is stored and returned as
 * the same instance, so later edits to it change this object.
 */
public class CompletedSurveyQuestionDTO {
    private long[] AnswerIdList;
    private String Comment;
    private Long QuestionId;
    private QuestionType QuestionType;

    /**
     * returns AnswerIdList
     */

    public long[] getAnswerIdList() {
        return this.AnswerIdList;
    }

    /**
     * returns Comment
     */

    public String getComment() {
        return this.Comment;
    }

    /**
     * returns QuestionId
     */

    public Long getQuestionId() {
        return this.QuestionId;
    }

    /**
     * returns QuestionType
     */

    public QuestionType getQuestionType() {
        return this.QuestionType;
    }

    /**
     * set the AnswerIdList to the given value
     */

    public void setAnswerIdList(long[] AnswerIdList) {
        this.AnswerIdList = AnswerIdList;
    }

    /**
     * set the Comment to the given value
     */

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    /**
     * set the QuestionId to the given value
     */

    public void setQuestionId(Long QuestionId) {
        this.QuestionId = QuestionId;
    }

    /**
     * set the QuestionType to the given value
     */

    public void setQuestionType(QuestionType QuestionType) {
        this.QuestionType = QuestionType;
    }

    /**
     * Arrays.toString prints the ids themselves rather than an array identity, and prints null for
     * a missing list.
     */
    @Override
    public String toString() {
        return "CompletedSurveyQuestionDTO: [AnswerIdList: " + Arrays.toString(AnswerIdList) + ", QuestionId: " + QuestionId + ", Comment: " + Comment + ", QuestionType: " + QuestionType + "]";
    }
}
