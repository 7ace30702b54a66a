/*
 * Holds a finished survey: the survey's Long id, a String party id, and the answered questions as
 * an array for JSON transfer.
 */
package com.zennotor.vcc.android.rest;

public class CompletedSurveyDTO {

    private java.lang.Long SurveyId;
    private java.lang.String PartyId;
    /**
     * The array is stored and returned as the same reference, so editing its elements changes what
     * this DTO holds.
     */
    private CompletedSurveyQuestionDTO[] AnsweredQuestions;

    public CompletedSurveyQuestionDTO[] getAnsweredQuestions() {
        return AnsweredQuestions;
    }

    public java.lang.String getPartyId() {
        return PartyId;
    }

    public java.lang.Long getSurveyId() {
        return SurveyId;
    }

    public void setAnsweredQuestions(CompletedSurveyQuestionDTO[] AnsweredQuestions) {
        this.AnsweredQuestions = AnsweredQuestions;
    }

    public void setPartyId(java.lang.String PartyId) {
        this.PartyId = PartyId;
    }

    public void setSurveyId(java.lang.Long SurveyId) {
        this.SurveyId = SurveyId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompletedSurveyDTO: [");
        sb.append("SurveyId: ").append(this.SurveyId);
        sb.append(", ");
        sb.append("PartyId: ").append(this.PartyId);
        sb.append(", ");
        // Arrays.toString calls each element's toString and wraps the results in brackets. A null
        // array prints "null", and an empty one prints "[]".
        sb.append("AnsweredQuestions: ").append(java.util.Arrays.toString(this.AnsweredQuestions));
        sb.append("]");
        return sb.toString();
    }
}
