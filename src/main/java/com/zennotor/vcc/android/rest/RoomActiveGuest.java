/*
 * Describes a guest in a room by party public id, display name and agent public id, all plain
 * strings stored and returned without checks.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RoomActiveGuest
public class RoomActiveGuest
{
	private String PartyPublicId;
	private String DisplayName;
	/**
	 * Kept as a separate string; nothing here links it to PartyPublicId or requires either one to
	 * be set.
	 */
	private String AgentPublicId;

	// Methods
	public String getAgentPublicId()
	{
		return AgentPublicId;
	}

	public String getDisplayName()
	{
		return DisplayName;
	}

	public String getPartyPublicId()
	{
		return PartyPublicId;
	}

	public void setAgentPublicId(String agentPublicId)
	{
		this.AgentPublicId = agentPublicId;
	}

	public void setDisplayName(String displayName)
	{
		this.DisplayName = displayName;
	}

	public void setPartyPublicId(String partyPublicId)
	{
		this.PartyPublicId = partyPublicId;
	}

	@Override
	public String toString()
	{
		return "RoomActiveGuest: [PartyPublicId: " + PartyPublicId + ", DisplayName: "
				+ DisplayName + ", AgentPublicId: " + AgentPublicId + "]";
	}

}
