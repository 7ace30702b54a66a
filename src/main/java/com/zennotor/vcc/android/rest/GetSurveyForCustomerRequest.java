/*
 * Has no fields; toString returns just the class name followed by empty brackets.
 */
package com.zennotor.vcc.android.rest;

public class GetSurveyForCustomerRequest {
	public String toString() {
		return "GetSurveyForCustomerRequest: []";
	}
}
