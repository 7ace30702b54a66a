/*
 * Abstract base for requests carrying three identifier strings, which the accessors store and
 * return unchanged; subclasses inherit all three.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RequestBase
public abstract class RequestBase
{
	private String SessionId;
	private String InteractionId;
	private String PartyId;

	// Methods
	public String getInteractionId()
	{
		return InteractionId;
	}

	public String getPartyId()
	{
		return PartyId;
	}

	public String getSessionId()
	{
		return SessionId;
	}

	public void setInteractionId(String interactionId)
	{
		this.InteractionId = interactionId;
	}

	public void setPartyId(String partyId)
	{
		this.PartyId = partyId;
	}

	public void setSessionId(String sessionId)
	{
		this.SessionId = sessionId;
	}

	@Override
	public String toString()
	{
		// Subclass overrides can add this text by calling super.toString(); unset identifiers
		// appear as null.
		return "RequestBase: [SessionId: " + SessionId + ", InteractionId: " + InteractionId
				+ ", PartyId: " + PartyId + "]";
	}

}
