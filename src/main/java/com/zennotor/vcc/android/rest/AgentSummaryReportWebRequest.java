/*
 * Request for the agent summary report: adds a String array named AgentData and an
 * OrderByAgentSummaryColumn sort choice to the fields of ReportWebBaseRequest, and toString
 * appends the base class text after them.
 */
package com.zennotor.vcc.android.rest;

public class AgentSummaryReportWebRequest extends ReportWebBaseRequest
{
 	private String[] AgentData;
 	private OrderByAgentSummaryColumn OrderByColumn;
	

	public String[] getAgentData()
	{
		return this.AgentData;
	}


	public OrderByAgentSummaryColumn getOrderByColumn()
	{
		return this.OrderByColumn;
	}


	public void setAgentData(String[] AgentData_)
	{
		this.AgentData = AgentData_;
	}


	public void setOrderByColumn(OrderByAgentSummaryColumn OrderByColumn_)
	{
		this.OrderByColumn = OrderByColumn_;
	}

	@Override
	public String toString()
	{
		return "AgentSummaryReportWebRequest: [AgentData: " +  java.util.Arrays.toString(AgentData) + ", OrderByColumn: " +  this.OrderByColumn + ", [" +  super.toString() + "]]";
	}


}
