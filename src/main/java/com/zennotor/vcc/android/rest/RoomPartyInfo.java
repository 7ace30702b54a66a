/*
 * Describes one party by public id, role and a chatbot flag; the accessors store and return values
 * unchanged.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RoomPartyInfo
public class RoomPartyInfo
{
	private String PartyPublicId;
	/**
	 * Named like its type, so in expressions PartyRole here means this field, not the class.
	 */
	private PartyRole PartyRole;
	/**
	 * Boxed, so the flag may be null as well as true or false.
	 */
	private Boolean AgentIsChatbot;

	// Methods
	public Boolean getAgentIsChatbot()
	{
		return AgentIsChatbot;
	}

	public String getPartyPublicId()
	{
		return PartyPublicId;
	}

	public PartyRole getPartyRole()
	{
		return PartyRole;
	}

	public void setAgentIsChatbot(Boolean agentIsChatbot)
	{
		this.AgentIsChatbot = agentIsChatbot;
	}

	public void setPartyPublicId(String partyPublicId)
	{
		this.PartyPublicId = partyPublicId;
	}

	public void setPartyRole(PartyRole partyRole)
	{
		this.PartyRole = partyRole;
	}

	@Override
	public String toString()
	{
		return "RoomPartyInfo: [PartyPublicId: " + PartyPublicId + ", PartyRole: " + PartyRole
				+ ", AgentIsChatbot: " + AgentIsChatbot + "]";
	}

}
