/*
 * Carries one thematic group name for a hyperlink template query, exposed by a getter and setter
 * and echoed in toString.
 */
package com.zennotor.vcc.android.rest;

public class GetHyperlinkTemplatesRequest {

	private String ThematicGroup;

	public String getThematicGroup() {
		return ThematicGroup;
	}

	public void setThematicGroup(String paramString) {
		ThematicGroup = paramString;
	}

	public String toString() {
		return "GetHyperlinkTemplatesRequest: [ThematicGroup: " + this.ThematicGroup + "]";
	}
}
