/*
 * Concrete holder of six string identifiers for a request, set and read through plain accessors
 * with no validation. It repeats the SessionId, InteractionId and PartyId trio of RequestBase but
 * does not extend it, so those values must be copied between the two types by hand.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RequestIdentifiers
public class RequestIdentifiers
{
	/**
	 * Free-form string; nothing here limits Action to a known set of names.
	 */
	private String Action;
	private String SessionId;
	private String InteractionId;
	private String PartyId;
	private String ExecutionId;
	private String RequestOrigin;

	// Methods
	public String getAction()
	{
		return Action;
	}

	public String getExecutionId()
	{
		return ExecutionId;
	}

	public String getInteractionId()
	{
		return InteractionId;
	}

	public String getPartyId()
	{
		return PartyId;
	}

	public String getRequestOrigin()
	{
		return RequestOrigin;
	}

	public String getSessionId()
	{
		return SessionId;
	}

	public void setAction(String action)
	{
		this.Action = action;
	}

	public void setExecutionId(String executionId)
	{
		this.ExecutionId = executionId;
	}

	public void setInteractionId(String interactionId)
	{
		this.InteractionId = interactionId;
	}

	public void setPartyId(String partyId)
	{
		this.PartyId = partyId;
	}

	public void setRequestOrigin(String requestOrigin)
	{
		this.RequestOrigin = requestOrigin;
	}

	public void setSessionId(String sessionId)
	{
		this.SessionId = sessionId;
	}

	@Override
	public String toString()
	{
		return "RequestIdentifiers: [Action: " + Action + ", SessionId: " + SessionId
				+ ", InteractionId: " + InteractionId + ", PartyId: " + PartyId + ", ExecutionId: "
				+ ExecutionId + ", RequestOrigin: " + RequestOrigin + "]";
	}

}
