/*
 * Holds the PostSurveyResult returned when a survey is posted by id; toString prints it, showing
 * null when no result was set.
 */
package com.zennotor.vcc.android.rest;

public class PostSurveyByIdResponse {
    public PostSurveyResult getResult() {
        return Result;
    }

    public void setResult(PostSurveyResult value) {
        Result = value;
    }

    @Override
    public String toString() {
        return "PostSurveyByIdResponse: " +
                "[Result: " + Result + "]";
    }

    private PostSurveyResult Result;
}
