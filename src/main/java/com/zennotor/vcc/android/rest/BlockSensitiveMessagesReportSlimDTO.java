package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
 * Report data for blocked sensitive messages
 */
public class BlockSensitiveMessagesReportSlimDTO extends ReportWebBaseSlimDto 
{
	/**
	 * AgentId
	 */
	private String AgentId;

	/**
	 * Agent login name
	 */
	private String AgentLoginName;

	/**
	 * CustomerId
	 */
	private String CustomerId;

	/**
	 * Identifier of the record
	 */
	private Long Id;

	/**
	 * Interaction Id
	 */
	private String InteractionId;
	
	/**
	 * Message category
	 */
	private String MessageCategory;

	/**
	 * Pattern
	 */
	private String Pattern;

	/**
	 * Pattern display name
	 */
	private String PatternDisplayName;

	/**
	 * String representation of timestamp
	 */
	private String Timestamp;

	/**
	 * Timestamp
	 */
	private Date TimestampDate;
	
	/**
	 * AgentId
	 * 
	 */
	public String getAgentId()
	{
		return AgentId;
	}

	/**
	 * Agent login name
	 * 
	 */
	public String getAgentLoginName()
	{
		return AgentLoginName;
	}

	/**
	 * CustomerId
	 * 
	 */
	public String getCustomerId()
	{
		return CustomerId;
	}

	/**
	 * Identifier of the record
	 * 
	 */
	public Long getId()
	{
		// Boxed Long that is null until set, so unboxing it to a long may throw
		// NullPointerException.
		return Id;
	}
	
	/**
	 * Interaction Id
	 * 
	 */
	public String getInteractionId()
	{
		return InteractionId;
	}
	
	/**
	 * Message category
	 * 
	 */
	public String getMessageCategory()
	{
		return MessageCategory;
	}

	/**
	 * Pattern
	 * 
	 */
	public String getPattern()
	{
		return Pattern;
	}

	/**
	 * Pattern display name
	 * 
	 */
	public String getPatternDisplayName()
	{
		return PatternDisplayName;
	}

	/**
	 * String representation of timestamp
	 * 
	 */
	public String getTimestamp()
	{
		// Text form of the time, kept separately from TimestampDate. Setting one never changes the
		// other.
		return Timestamp;
	}

	/**
	 * Timestamp
	 * 
	 */
	public Date getTimestampDate()
	{
		// Returns the stored Date object itself, so changes by the caller alter this record.
		return TimestampDate;
	}

	/**
	 * AgentId
	 * 
	 */
	public void setAgentId(String value)
	{
		AgentId = value;
	}

	/**
	 * Agent login name
	 * 
	 */
	public void setAgentLoginName(String value)
	{
		AgentLoginName = value;
	}

	/**
	 * CustomerId
	 * 
	 */
	public void setCustomerId(String value)
	{
		CustomerId = value;
	}

	/**
	 * Identifier of the record
	 * 
	 */
	public void setId(Long value)
	{
		Id = value;
	}
	
	/**
	 * Interaction Id
	 * 
	 */
	public void setInteractionId(String value)
	{
		InteractionId = value;
	}
	
	/**
	 * Message category
	 * 
	 */
	public void setMessageCategory(String value)
	{
		MessageCategory = value;
	}

	/**
	 * Pattern
	 * 
	 */
	public void setPattern(String value)
	{
		Pattern = value;
	}

	/**
	 * Pattern display name
	 * 
	 */
	public void setPatternDisplayName(String value)
	{
		PatternDisplayName = value;
	}

	/**
	 * String representation of timestamp
	 * 
	 */
	public void setTimestamp(String value)
	{
		// Stored as given. It is not parsed or compared with TimestampDate.
		Timestamp = value;
	}

	/**
	 * Timestamp
	 * 
	 */
	public void setTimestampDate(Date value)
	{
		// Stores the reference as given and leaves Timestamp unchanged.
		TimestampDate = value;
	}

	@Override
	public String toString()
	{
		// Fields print in a fixed order, with the base class text last inside its own brackets.
		// Null fields print as "null".
		return "BlockSensitiveMessagesReportSlimDTO: ["
				+ "Id: " + this.Id + ", "
				+ "TimestampDate: " + this.TimestampDate + ", "
				+ "Timestamp: " + this.Timestamp + ", "
				+ "AgentLoginName: " + this.AgentLoginName + ", "
				+ "AgentId: " + this.AgentId + ", "
				+ "MessageCategory: " + this.MessageCategory + ", "
				+ "PatternDisplayName: " + this.PatternDisplayName + ", "
				+ "Pattern: " + this.Pattern + ", "
				+ "CustomerId: " + this.CustomerId + ", "
				+ "InteractionId: " + this.InteractionId + ", "
				+ "[" + super.toString() + "]]";
	}
}
