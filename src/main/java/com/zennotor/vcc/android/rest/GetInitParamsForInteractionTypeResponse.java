/*
 * Carries the init parameters returned for an interaction type as one unparsed string, stored and
 * returned as given.
 */
package com.zennotor.vcc.android.rest;

public class GetInitParamsForInteractionTypeResponse {
	private String InitParams;

	public String getInitParams() {
		return InitParams;
	}

	public void setInitParams(String paramString) {
		InitParams = paramString;
	}

	public String toString() {
		return "GetInitParamsForInteractionTypeResponse: [InitParams: " + this.InitParams + "]";
	}
}
