/*
 * Adds the agent's AgentState to the base queue information; toString puts State first and then
 * nests the base class text.
 */
package com.zennotor.vcc.android.rest;

public class AgentQueueInformationSlim extends AgentQueueInformationBase
{
 	private AgentState State;
	

	public AgentState getState()
	{
		return this.State;
	}


	public void setState(AgentState State_)
	{
		this.State = State_;
	}

	@Override
	public String toString()
	{
		return "AgentQueueInformationSlim: [State: " +  this.State + ", [" +  super.toString() + "]]";
	}


}
