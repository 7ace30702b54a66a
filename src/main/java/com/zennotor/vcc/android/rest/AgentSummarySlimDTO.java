/*
 * Carries one row of the agent summary report on top of ReportWebBaseSlimDto. It holds agent and
 * supervisor names, per-agent time totals and averages, call counts, chat measures, two Integer
 * sums, two rates, and a starting date held both as java.util.Date and as a String. Every setter
 * stores its argument as is and every getter returns it unchanged, so no total, average or rate is
 * computed here; AvgTalkTime, for example, is never checked against TalkTime and AnsweredCalls.
 * toString lists all fields in declaration order and ends with the base class text.
 */
package com.zennotor.vcc.android.rest;

public class AgentSummarySlimDTO extends ReportWebBaseSlimDto
{
 	/**
 	 * Field names are used exactly as written, capitals included, so renaming one changes the name
 	 * a reflection-based serializer such as Gson would map it to.
 	 */
 	private String AgentName;
 	/**
 	 * Counts such as AnsweredCalls, TransferredOut and HeldCalls are typed Double, not Integer, so
 	 * a value of 3 prints as 3.0 in toString and must be converted before integer use.
 	 */
 	private Double AnsweredCalls;
 	/**
 	 * Boxed Double fields stay null when absent; unboxing one into a double, for example to add
 	 * TalkTime and HoldTime, throws NullPointerException, so check for null first.
 	 */
 	private Double AvgTalkTime;
 	private Double AvgAutoACWTime;
 	private Double TalkTime;
 	private Double OccupiedTime;
 	private Double HoldTime;
 	private Double AutoACWTime;
 	private Double AUXTime;
 	private Double AvailTime;
 	private Double IdleTime;
 	private Double StaffedTime;
 	private Double TransferredOut;
 	private Double HeldCalls;
 	private Double AverageHoldTime;
 	private Double ChatTalkTime;
 	/**
 	 * The unsuffixed TIChatTalkTimeForConcurrent field and its numbered variants 1 to 5 are
 	 * independent values with their own accessors; none is derived from the others.
 	 */
 	private Double TIChatTalkTimeForConcurrent;
 	private Double TIChatTalkTimeForConcurrent1;
 	private Double TIChatTalkTimeForConcurrent2;
 	private Double TIChatTalkTimeForConcurrent3;
 	private Double TIChatTalkTimeForConcurrent4;
 	private Double TIChatTalkTimeForConcurrent5;
 	/**
 	 * AverageChatSessionCount and PercentConcurrentChatCalls are supplied values; neither is
 	 * computed from the chat talk time fields.
 	 */
 	private Double AverageChatSessionCount;
 	private Double PercentConcurrentChatCalls;
 	/**
 	 * RedirectedSum and AutoTransferredSum are the only Integer fields; every other numeric field
 	 * is Double.
 	 */
 	private Integer RedirectedSum;
 	private Integer AutoTransferredSum;
 	private String SupervisorLogin;
 	private String SupervisorName;
 	/**
 	 * AgentLoadRate and ActiveRate are stored as received; no range such as 0 to 1 or 0 to 100 is
 	 * enforced.
 	 */
 	private Double AgentLoadRate;
 	private Double ActiveRate;
 	/**
 	 * DateStarting keeps the caller's Date by reference, and DateStartingString is set separately,
 	 * so the two can disagree.
 	 */
 	private java.util.Date DateStarting;
 	private String DateStartingString;
 	/**
 	 * Time is a plain string, unrelated in code to DateStarting or the Double time fields.
 	 */
 	private String Time;
	

	public Double getAUXTime()
	{
		return this.AUXTime;
	}


	public Double getActiveRate()
	{
		return this.ActiveRate;
	}


	public Double getAgentLoadRate()
	{
		return this.AgentLoadRate;
	}


	public String getAgentName()
	{
		return this.AgentName;
	}


	public Double getAnsweredCalls()
	{
		return this.AnsweredCalls;
	}


	public Double getAutoACWTime()
	{
		return this.AutoACWTime;
	}


	public Integer getAutoTransferredSum()
	{
		return this.AutoTransferredSum;
	}


	public Double getAvailTime()
	{
		return this.AvailTime;
	}


	public Double getAverageChatSessionCount()
	{
		return this.AverageChatSessionCount;
	}


	public Double getAverageHoldTime()
	{
		return this.AverageHoldTime;
	}


	public Double getAvgAutoACWTime()
	{
		return this.AvgAutoACWTime;
	}


	public Double getAvgTalkTime()
	{
		return this.AvgTalkTime;
	}


	public Double getChatTalkTime()
	{
		return this.ChatTalkTime;
	}


	public java.util.Date getDateStarting()
	{
		return this.DateStarting;
	}


	public String getDateStartingString()
	{
		return this.DateStartingString;
	}


	public Double getHeldCalls()
	{
		return this.HeldCalls;
	}


	public Double getHoldTime()
	{
		return this.HoldTime;
	}


	public Double getIdleTime()
	{
		return this.IdleTime;
	}


	public Double getOccupiedTime()
	{
		return this.OccupiedTime;
	}


	/**
	 * Returned as stored; nothing here checks whether the value is a fraction or a percentage.
	 */
	public Double getPercentConcurrentChatCalls()
	{
		return this.PercentConcurrentChatCalls;
	}


	public Integer getRedirectedSum()
	{
		return this.RedirectedSum;
	}


	public Double getStaffedTime()
	{
		return this.StaffedTime;
	}


	public String getSupervisorLogin()
	{
		return this.SupervisorLogin;
	}


	public String getSupervisorName()
	{
		return this.SupervisorName;
	}


	/**
	 * Reads the unsuffixed field of the group; the numbered getters 1 to 5 that follow read the
	 * numbered fields.
	 */
	public Double getTIChatTalkTimeForConcurrent()
	{
		return this.TIChatTalkTimeForConcurrent;
	}


	public Double getTIChatTalkTimeForConcurrent1()
	{
		return this.TIChatTalkTimeForConcurrent1;
	}


	public Double getTIChatTalkTimeForConcurrent2()
	{
		return this.TIChatTalkTimeForConcurrent2;
	}


	public Double getTIChatTalkTimeForConcurrent3()
	{
		return this.TIChatTalkTimeForConcurrent3;
	}


	public Double getTIChatTalkTimeForConcurrent4()
	{
		return this.TIChatTalkTimeForConcurrent4;
	}


	public Double getTIChatTalkTimeForConcurrent5()
	{
		return this.TIChatTalkTimeForConcurrent5;
	}


	public Double getTalkTime()
	{
		return this.TalkTime;
	}


	public String getTime()
	{
		return this.Time;
	}


	public Double getTransferredOut()
	{
		return this.TransferredOut;
	}


	/**
	 * Setters accept null, which clears the value and makes the matching getter return null.
	 */
	public void setAUXTime(Double aAUXTime)
	{
		this.AUXTime = aAUXTime;
	}


	public void setActiveRate(Double aActiveRate)
	{
		this.ActiveRate = aActiveRate;
	}


	public void setAgentLoadRate(Double aAgentLoadRate)
	{
		this.AgentLoadRate = aAgentLoadRate;
	}


	public void setAgentName(String aAgentName)
	{
		this.AgentName = aAgentName;
	}


	public void setAnsweredCalls(Double aAnsweredCalls)
	{
		this.AnsweredCalls = aAnsweredCalls;
	}


	public void setAutoACWTime(Double aAutoACWTime)
	{
		this.AutoACWTime = aAutoACWTime;
	}


	public void setAutoTransferredSum(Integer aAutoTransferredSum)
	{
		this.AutoTransferredSum = aAutoTransferredSum;
	}


	public void setAvailTime(Double aAvailTime)
	{
		this.AvailTime = aAvailTime;
	}


	public void setAverageChatSessionCount(Double aAverageChatSessionCount)
	{
		this.AverageChatSessionCount = aAverageChatSessionCount;
	}


	public void setAverageHoldTime(Double aAverageHoldTime)
	{
		this.AverageHoldTime = aAverageHoldTime;
	}


	public void setAvgAutoACWTime(Double aAvgAutoACWTime)
	{
		this.AvgAutoACWTime = aAvgAutoACWTime;
	}


	public void setAvgTalkTime(Double aAvgTalkTime)
	{
		this.AvgTalkTime = aAvgTalkTime;
	}


	public void setChatTalkTime(Double aChatTalkTime)
	{
		this.ChatTalkTime = aChatTalkTime;
	}


	/**
	 * Stores the reference itself; mutating the passed Date later also changes what
	 * getDateStarting returns.
	 */
	public void setDateStarting(java.util.Date aDateStarting)
	{
		this.DateStarting = aDateStarting;
	}


	public void setDateStartingString(String aDateStartingString)
	{
		this.DateStartingString = aDateStartingString;
	}


	public void setHeldCalls(Double aHeldCalls)
	{
		this.HeldCalls = aHeldCalls;
	}


	public void setHoldTime(Double aHoldTime)
	{
		this.HoldTime = aHoldTime;
	}


	public void setIdleTime(Double aIdleTime)
	{
		this.IdleTime = aIdleTime;
	}


	public void setOccupiedTime(Double aOccupiedTime)
	{
		this.OccupiedTime = aOccupiedTime;
	}


	public void setPercentConcurrentChatCalls(Double aPercentConcurrentChatCalls)
	{
		this.PercentConcurrentChatCalls = aPercentConcurrentChatCalls;
	}


	public void setRedirectedSum(Integer aRedirectedSum)
	{
		this.RedirectedSum = aRedirectedSum;
	}


	public void setStaffedTime(Double aStaffedTime)
	{
		this.StaffedTime = aStaffedTime;
	}


	public void setSupervisorLogin(String aSupervisorLogin)
	{
		this.SupervisorLogin = aSupervisorLogin;
	}


	public void setSupervisorName(String aSupervisorName)
	{
		this.SupervisorName = aSupervisorName;
	}


	public void setTIChatTalkTimeForConcurrent(Double aTIChatTalkTimeForConcurrent)
	{
		this.TIChatTalkTimeForConcurrent = aTIChatTalkTimeForConcurrent;
	}


	public void setTIChatTalkTimeForConcurrent1(Double aTIChatTalkTimeForConcurrent1)
	{
		this.TIChatTalkTimeForConcurrent1 = aTIChatTalkTimeForConcurrent1;
	}


	public void setTIChatTalkTimeForConcurrent2(Double aTIChatTalkTimeForConcurrent2)
	{
		this.TIChatTalkTimeForConcurrent2 = aTIChatTalkTimeForConcurrent2;
	}


	public void setTIChatTalkTimeForConcurrent3(Double aTIChatTalkTimeForConcurrent3)
	{
		this.TIChatTalkTimeForConcurrent3 = aTIChatTalkTimeForConcurrent3;
	}


	public void setTIChatTalkTimeForConcurrent4(Double aTIChatTalkTimeForConcurrent4)
	{
		this.TIChatTalkTimeForConcurrent4 = aTIChatTalkTimeForConcurrent4;
	}


	public void setTIChatTalkTimeForConcurrent5(Double aTIChatTalkTimeForConcurrent5)
	{
		this.TIChatTalkTimeForConcurrent5 = aTIChatTalkTimeForConcurrent5;
	}


	public void setTalkTime(Double aTalkTime)
	{
		this.TalkTime = aTalkTime;
	}


	public void setTime(String aTime)
	{
		this.Time = aTime;
	}


	public void setTransferredOut(Double aTransferredOut)
	{
		this.TransferredOut = aTransferredOut;
	}

	@Override
	public String toString()
	{
		// Concatenates all fields in declaration order. Null fields print as "null", Doubles in
		// Java's default form such as 12.5 or 1.0E7, and DateStarting through Date.toString in the
		// JVM default time zone.
		return "AgentSummarySlimDTO: [AgentName: " +  this.AgentName + ", AnsweredCalls: " +  this.AnsweredCalls + ", AvgTalkTime: " +  this.AvgTalkTime + ", AvgAutoACWTime: " +  this.AvgAutoACWTime + ", TalkTime: " +  this.TalkTime + ", OccupiedTime: " +  this.OccupiedTime + ", HoldTime: " +  this.HoldTime + ", AutoACWTime: " +  this.AutoACWTime + ", AUXTime: " +  this.AUXTime + ", AvailTime: " +  this.AvailTime + ", IdleTime: " +  this.IdleTime + ", StaffedTime: " +  this.StaffedTime + ", TransferredOut: " +  this.TransferredOut + ", HeldCalls: " +  this.HeldCalls + ", AverageHoldTime: " +  this.AverageHoldTime + ", ChatTalkTime: " +  this.ChatTalkTime + ", TIChatTalkTimeForConcurrent: " +  this.TIChatTalkTimeForConcurrent + ", TIChatTalkTimeForConcurrent1: " +  this.TIChatTalkTimeForConcurrent1 + ", TIChatTalkTimeForConcurrent2: " +  this.TIChatTalkTimeForConcurrent2 + ", TIChatTalkTimeForConcurrent3: " +  this.TIChatTalkTimeForConcurrent3 + ", TIChatTalkTimeForConcurrent4: " +  this.TIChatTalkTimeForConcurrent4 + ", TIChatTalkTimeForConcurrent5: " +  this.TIChatTalkTimeForConcurrent5 + ", AverageChatSessionCount: " +  this.AverageChatSessionCount + ", PercentConcurrentChatCalls: " +  this.PercentConcurrentChatCalls + ", RedirectedSum: " +  this.RedirectedSum + ", AutoTransferredSum: " +  this.AutoTransferredSum + ", SupervisorLogin: " +  this.SupervisorLogin + ", SupervisorName: " +  this.SupervisorName + ", AgentLoadRate: " +  this.AgentLoadRate + ", ActiveRate: " +  this.ActiveRate + ", DateStarting: " +  this.DateStarting + ", DateStartingString: " +  this.DateStartingString + ", Time: " +  this.Time + ", [" +  super.toString() + "]]";
	}


}
