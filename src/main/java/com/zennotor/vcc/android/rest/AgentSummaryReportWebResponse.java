/*
 * Wraps the agent summary rows as an AgentSummarySlimDTO array; unlike the login/logout response
 * it extends no base class, so toString prints only this array.
 */
package com.zennotor.vcc.android.rest;

public class AgentSummaryReportWebResponse
{
 	private AgentSummarySlimDTO[] AgentSummaryReportWebArray;
	

	public AgentSummarySlimDTO[] getAgentSummaryReportWebArray()
	{
		return this.AgentSummaryReportWebArray;
	}


	public void setAgentSummaryReportWebArray(AgentSummarySlimDTO[] aAgentSummaryReportWebArray)
	{
		this.AgentSummaryReportWebArray = aAgentSummaryReportWebArray;
	}

	@Override
	public String toString()
	{
		return "AgentSummaryReportWebResponse: [AgentSummaryReportWebArray: " +  java.util.Arrays.toString(AgentSummaryReportWebArray) + "]";
	}


}
