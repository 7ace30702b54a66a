/*
 * Carries one row of the agent login/logout report: agent and supervisor identity, work group,
 * channel, and date and time values, on top of the fields inherited from ReportWebBaseSlimDto.
 * Each date appears twice, once as java.util.Date and once as a String. The setters store the two
 * separately, so nothing keeps a pair consistent. toString lists every field in declaration order
 * and ends with the base class text.
 */
package com.zennotor.vcc.android.rest;

public class AgentLoginLogoutSlimDTO extends ReportWebBaseSlimDto
{
 	private String AgentName;
 	/**
 	 * Date fields keep the caller's Date object by reference, so later changes to that object show
 	 * through the getter.
 	 */
 	private java.util.Date DateFrom;
 	private String DateFromString;
 	private java.util.Date DateTo;
 	private String DateToString;
 	private java.util.Date Date;
 	private String DateString;
 	private String AgentID;
 	private String WorkGroup;
 	/**
 	 * Only Channel has a typed value; the login, logout and logon times below are kept as plain
 	 * strings, so no parsing or validation happens here.
 	 */
 	private InteractionType Channel;
 	/**
 	 * LoginTime, LogoutTime and LogonTime are separate strings; none is derived from the others or
 	 * from the Date fields.
 	 */
 	private String LoginTime;
 	private String LogoutTime;
 	private String LogonTime;
 	private String SupervisorName;
 	private String SupervisorLogin;
	

	public String getAgentID()
	{
		return this.AgentID;
	}


	public String getAgentName()
	{
		return this.AgentName;
	}


	public InteractionType getChannel()
	{
		return this.Channel;
	}


	public java.util.Date getDate()
	{
		return this.Date;
	}


	public java.util.Date getDateFrom()
	{
		return this.DateFrom;
	}


	public String getDateFromString()
	{
		return this.DateFromString;
	}


	public String getDateString()
	{
		return this.DateString;
	}


	public java.util.Date getDateTo()
	{
		return this.DateTo;
	}


	public String getDateToString()
	{
		return this.DateToString;
	}


	public String getLoginTime()
	{
		return this.LoginTime;
	}


	public String getLogonTime()
	{
		return this.LogonTime;
	}


	public String getLogoutTime()
	{
		return this.LogoutTime;
	}


	public String getSupervisorLogin()
	{
		return this.SupervisorLogin;
	}


	public String getSupervisorName()
	{
		return this.SupervisorName;
	}


	public String getWorkGroup()
	{
		return this.WorkGroup;
	}


	public void setAgentID(String aAgentID)
	{
		this.AgentID = aAgentID;
	}


	public void setAgentName(String aAgentName)
	{
		this.AgentName = aAgentName;
	}


	public void setChannel(InteractionType aChannel)
	{
		this.Channel = aChannel;
	}


	/**
	 * Stores the reference passed in, including null; no copy is made.
	 */
	public void setDate(java.util.Date aDate)
	{
		this.Date = aDate;
	}


	public void setDateFrom(java.util.Date aDateFrom)
	{
		this.DateFrom = aDateFrom;
	}


	public void setDateFromString(String aDateFromString)
	{
		this.DateFromString = aDateFromString;
	}


	public void setDateString(String aDateString)
	{
		this.DateString = aDateString;
	}


	public void setDateTo(java.util.Date aDateTo)
	{
		this.DateTo = aDateTo;
	}


	public void setDateToString(String aDateToString)
	{
		this.DateToString = aDateToString;
	}


	public void setLoginTime(String aLoginTime)
	{
		this.LoginTime = aLoginTime;
	}


	public void setLogonTime(String aLogonTime)
	{
		this.LogonTime = aLogonTime;
	}


	public void setLogoutTime(String aLogoutTime)
	{
		this.LogoutTime = aLogoutTime;
	}


	public void setSupervisorLogin(String aSupervisorLogin)
	{
		this.SupervisorLogin = aSupervisorLogin;
	}


	public void setSupervisorName(String aSupervisorName)
	{
		this.SupervisorName = aSupervisorName;
	}


	public void setWorkGroup(String aWorkGroup)
	{
		this.WorkGroup = aWorkGroup;
	}

	@Override
	public String toString()
	{
		// Concatenation prints unset fields as "null" and Dates through Date.toString, which
		// formats in the JVM default time zone.
		return "AgentLoginLogoutSlimDTO: [AgentName: " +  this.AgentName + ", DateFrom: " +  this.DateFrom + ", DateFromString: " +  this.DateFromString + ", DateTo: " +  this.DateTo + ", DateToString: " +  this.DateToString + ", Date: " +  this.Date + ", DateString: " +  this.DateString + ", AgentID: " +  this.AgentID + ", WorkGroup: " +  this.WorkGroup + ", Channel: " +  this.Channel + ", LoginTime: " +  this.LoginTime + ", LogoutTime: " +  this.LogoutTime + ", LogonTime: " +  this.LogonTime + ", SupervisorName: " +  this.SupervisorName + ", SupervisorLogin: " +  this.SupervisorLogin + ", [" +  super.toString() + "]]";
	}


}
