/*
 * Holds the rows of an agent login/logout report as an array of AgentLoginLogoutSlimDTO, on top of
 * the fields it inherits from ReportWebBaseResponse; toString nests the base class text inside its
 * own.
 */
package com.zennotor.vcc.android.rest;

public class AgentLoginLogoutReportWebResponse extends ReportWebBaseResponse
{
 	/**
 	 * The array may be null, which Arrays.toString prints as "null".
 	 */
 	private AgentLoginLogoutSlimDTO[] AgentLoginLogoutReportWebArray;
	

	public AgentLoginLogoutSlimDTO[] getAgentLoginLogoutReportWebArray()
	{
		return this.AgentLoginLogoutReportWebArray;
	}


	public void setAgentLoginLogoutReportWebArray(AgentLoginLogoutSlimDTO[] AgentLoginLogoutReportWebArray_)
	{
		this.AgentLoginLogoutReportWebArray = AgentLoginLogoutReportWebArray_;
	}

	@Override
	public String toString()
	{
		return "AgentLoginLogoutReportWebResponse: [AgentLoginLogoutReportWebArray: " +  java.util.Arrays.toString(AgentLoginLogoutReportWebArray) + ", [" +  super.toString() + "]]";
	}


}
