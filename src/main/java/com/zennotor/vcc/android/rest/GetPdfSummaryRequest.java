/*
 * Carries, as an unchecked string, the party id whose PDF summary is requested.
 */
package com.zennotor.vcc.android.rest;

public class GetPdfSummaryRequest {
	private String PartyId;

	public String getPartyId() {
		return PartyId;
	}

	public void setPartyId(String paramString) {
		PartyId = paramString;
	}

	public String toString() {
		return "GetPdfSummaryRequest: [PartyId: " + this.PartyId + "]";
	}
}
