/*
 * Pairs a survey id with its question descriptions, held in an array by reference.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetSurveyByIdResponse {
	/**
	 * The getter hands back this same array, so edits to it change this object; toString expands
	 * it with Arrays.toString.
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
		return "GetSurveyByIdResponse: [SurveyId: " + this.SurveyId + ", Questions: " + Arrays.toString(this.Questions) + "]";
	}
}
