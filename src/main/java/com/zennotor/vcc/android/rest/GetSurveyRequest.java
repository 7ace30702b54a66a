/*
 * Carries no fields; toString returns a fixed string naming the class.
 */
package com.zennotor.vcc.android.rest;

public class GetSurveyRequest {
	public String toString() {
		return "GetSurveyRequest: []";
	}
}
