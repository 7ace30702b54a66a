/*
 * Adds a survey id to RequestBase; toString puts the parent's text in brackets after the id.
 */
package com.zennotor.vcc.android.rest;

public class GetSurveyByIdRequest extends RequestBase {
	private String SurveyId;

	public String getSurveyId() {
		return SurveyId;
	}

	public void setSurveyId(String paramString) {
		SurveyId = paramString;
	}

	public String toString() {
		return "GetSurveyByIdRequest: [SurveyId: " + this.SurveyId + ", [" + super.toString() + "]]";
	}
}
