/*
 * Has the same shape as the by-id survey response: a survey id plus question descriptions held in
 * an array by reference.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetSurveyForCustomerResponse {
	/**
	 * The getter returns the same array, and toString prints it element by element through
	 * Arrays.toString, or as null when unset.
	 */
	private QuestionDescriptionDTO[] Questions;
	private String SurveyId;

	public QuestionDescriptionDTO[] getQuestions() {
		return Questions;
	}

	public String getSurveyId() {
		return SurveyId;
	}

	public void setQuestions(QuestionDescriptionDTO[] paramArrayOfQuestionDescriptionDTO) {
		Questions = paramArrayOfQuestionDescriptionDTO;
	}

	public void setSurveyId(String paramString) {
		SurveyId = paramString;
	}

	public String toString() {
		return "GetSurveyForCustomerResponse: [SurveyId: " + this.SurveyId + ", Questions: " + Arrays.toString(this.Questions) + "]";
	}
}
