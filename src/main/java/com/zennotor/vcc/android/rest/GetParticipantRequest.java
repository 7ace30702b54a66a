/*
 * Carries one public party id, as a string, naming which participant to fetch; it is not checked.
 */
package com.zennotor.vcc.android.rest;

public class GetParticipantRequest {
	private String PublicPartyId;

	public String getPublicPartyId() {
		return PublicPartyId;
	}

	public void setPublicPartyId(String paramString) {
		PublicPartyId = paramString;
	}

	public String toString() {
		return "GetParticipantRequest: [PublicPartyId: " + this.PublicPartyId + "]";
	}
}
