/*
 * Abstract holder for the paging, ordering, time-range and locale settings that report requests
 * share; subclasses inherit these fields through the plain getters and setters. No method checks a
 * value or relates one field to another, so any field may be null and any mix of values can be
 * set.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

// Type: com.zennotor.vcc.android.rest.ReportWebBaseRequest
public abstract class ReportWebBaseRequest
{
	/**
	 * Boxed Boolean, so null is a third state besides true and false.
	 */
	private Boolean OrderByAsc;
	private Integer PageSize;
	private Integer Skip;
	private String AgentTimeZoneId;
	private String CultureCode;
	/**
	 * No check keeps StartDateTime before EndDateTime; each setter stores whatever Date it is
	 * given.
	 */
	private Date StartDateTime;
	private Date EndDateTime;
	private AggregatedReportPeriod Period;

	// Methods
	public String getAgentTimeZoneId()
	{
		return AgentTimeZoneId;
	}

	public String getCultureCode()
	{
		return CultureCode;
	}

	public Date getEndDateTime()
	{
		return EndDateTime;
	}

	public Boolean getOrderByAsc()
	{
		return OrderByAsc;
	}

	public Integer getPageSize()
	{
		return PageSize;
	}

	public AggregatedReportPeriod getPeriod()
	{
		return Period;
	}

	public Integer getSkip()
	{
		return Skip;
	}

	public Date getStartDateTime()
	{
		return StartDateTime;
	}

	public void setAgentTimeZoneId(String agentTimeZoneId)
	{
		this.AgentTimeZoneId = agentTimeZoneId;
	}

	public void setCultureCode(String cultureCode)
	{
		this.CultureCode = cultureCode;
	}

	public void setEndDateTime(Date endDateTime)
	{
		this.EndDateTime = endDateTime;
	}

	public void setOrderByAsc(Boolean orderByAsc)
	{
		this.OrderByAsc = orderByAsc;
	}

	public void setPageSize(Integer pageSize)
	{
		this.PageSize = pageSize;
	}

	public void setPeriod(AggregatedReportPeriod period)
	{
		this.Period = period;
	}

	public void setSkip(Integer skip)
	{
		this.Skip = skip;
	}

	public void setStartDateTime(Date startDateTime)
	{
		this.StartDateTime = startDateTime;
	}

	@Override
	public String toString()
	{
		// Fields print in a different order from their declarations, and unset fields print as the
		// text null.
		return "ReportWebBaseRequest: [StartDateTime: " + StartDateTime + ", EndDateTime: "
				+ EndDateTime + ", Period: " + Period + ", PageSize: " + PageSize + ", Skip: " + Skip
				+ ", OrderByAsc: " + OrderByAsc + ", AgentTimeZoneId: " + AgentTimeZoneId
				+ ", CultureCode: " + CultureCode + "]";
	}

}
