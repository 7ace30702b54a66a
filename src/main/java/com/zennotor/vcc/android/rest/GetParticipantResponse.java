/*
 * Wraps one Participant object returned for a lookup; toString embeds that object's own toString,
 * or null.
 */
package com.zennotor.vcc.android.rest;

public class GetParticipantResponse {
	private Participant Participant;

	public Participant getParticipant() {
		return Participant;
	}

	public void setParticipant(Participant paramParticipant) {
		Participant = paramParticipant;
	}

	public String toString() {
		return "GetParticipantResponse: [Participant: " + this.Participant + "]";
	}
}
