/*
 * Request naming one survey by id string; the value is stored as given, null or empty included,
 * and toString prints it as SurveyId: value.
 */
package com.zennotor.vcc.android.rest;

public class CancelSurveyByIdRequest {

    private String SurveyId;

    public String getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(String surveyId) {
        SurveyId = surveyId;
    }

    @Override
    public String toString() {
        StringBuilder sbCancelSurveyByIdRequest = new StringBuilder("CancelSurveyByIdRequest: [");
        return sbCancelSurveyByIdRequest.append("SurveyId: ").append(SurveyId).append("]").toString();
    }
}
