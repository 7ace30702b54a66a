package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
 * Class contains audit trail report record data
 */
public class AuditTrialReportSlimDTO extends ReportWebBaseSlimDto 
{
	/**
	 * Checker comment
	 */
	private String CheckerComment;

	/**
	 * Checker SOEID
	 */
	private String CheckerSOEID;
	
	/**
	 * Maker comment
	 */
	private String MakerComment;

	/**
	 * Maker SOEID
	 */
	private String MakerSOEID;

	/**
	 * Modified module
	 */
	private ModuleType ModifiedModule;

	/**
	 * Parametrization name
	 */
	private String Name;

	/**
	 * New value 
	 */
	private String NewValue;

	/**
	 * Profile on which change was requested 
	 */
	private String Profile;

	/**
	 * Date and time of parametrization modification request
	 */
	private Date RequestDateAndTime;
	
	/**
	 * Date and time of parametrization modification request string
	 */
	private String RequestDateAndTimeString;
	
	/**
	 * Original value 
	 */
	private String OriginalValue;

	/**
	 * Modification request type
	 */
	private RequestType RequestType;

	/**
	 * Status of a request
	 */
	private MakerCheckerStatus Status;
	
	/**
	 * Date and time of parametrization modification review
	 */
	private Date ReviewedDateAndTime;
	
	/**
	 * Date and time of parametrization modification review string
	 */
	private String ReviewedDateAndTimeString;
	
	/**
	 * Serial number of the record
	 */
	private Integer SerialNumber;

	/**
	 * Parametrization type
	 */
	private ParametrizationType TypeOfParametrization;
	
	/**
	 * Checker comment
	 * 
	 */
	public String getCheckerComment()
	{
		// Getters return the stored value as is. Any field may be null until its setter is called.
		return CheckerComment;
	}

	/**
	 * Checker SOEID
	 * 
	 */
	public String getCheckerSOEID()
	{
		return CheckerSOEID;
	}
	
	/**
	 * Maker comment
	 * 
	 */
	public String getMakerComment()
	{
		return MakerComment;
	}

	/**
	 * Maker SOEID
	 * 
	 */
	public String getMakerSOEID()
	{
		return MakerSOEID;
	}

	/**
	 * Modified module
	 * 
	 */
	public ModuleType getModifiedModule()
	{
		return ModifiedModule;
	}

	/**
	 * Parametrization name
	 * 
	 */
	public String getName()
	{
		return Name;
	}

	/**
	 * New value 
	 * 
	 */
	public String getNewValue()
	{
		return NewValue;
	}

	/**
	 * Profile on which change was requested 
	 * 
	 */
	public String getProfile()
	{
		return Profile;
	}

	/**
	 * Date and time of parametrization modification request
	 * 
	 */
	public Date getRequestDateAndTime()
	{
		// Returns the stored Date object itself, so a caller that changes it also changes this
		// record.
		return RequestDateAndTime;
	}
	
	/**
	 * Date and time of parametrization modification request string
	 * 
	 */
	public String getRequestDateAndTimeString()
	{
		// Kept apart from RequestDateAndTime. Setting one never updates the other.
		return RequestDateAndTimeString;
	}
	
	/**
	 * Original value 
	 * 
	 */
	public String getOriginalValue()
	{
		return OriginalValue;
	}

	/**
	 * Modification request type
	 * 
	 */
	public RequestType getRequestType()
	{
		return RequestType;
	}
	
	/**
	 * Date and time of parametrization modification review string
	 * 
	 */
	public String getReviewedDateAndTimeString()
	{
		// Kept apart from ReviewedDateAndTime. Setting one never updates the other.
		return ReviewedDateAndTimeString;
	}

	/**
	 * Date and time of parametrization modification review
	 * 
	 */
	public Date getReviewedDateAndTime()
	{
		// Returns the stored Date object itself, not a copy.
		return ReviewedDateAndTime;
	}

	/**
	 * Serial number of the record
	 * 
	 */
	public Integer getSerialNumber()
	{
		// May be null, and unboxing it straight into an int then throws NullPointerException.
		return SerialNumber;
	}
	
	/**
	 * Status of a request
	 * 
	 */
	public MakerCheckerStatus getStatus()
	{
		// May be null when no status was set.
		return Status;
	}

	/**
	 * Parametrization type
	 * 
	 */
	public ParametrizationType getTypeOfParametrization()
	{
		return TypeOfParametrization;
	}

	/**
	 * Checker comment
	 * 
	 */
	public void setCheckerComment(String value)
	{
		// Setters store the given value, including null, with no checks.
		CheckerComment = value;
	}
	
	/**
	 * Checker SOEID
	 * 
	 */
	public void setCheckerSOEID(String value)
	{
		CheckerSOEID = value;
	}
	
	/**
	 * Maker comment
	 * 
	 */
	public void setMakerComment(String value)
	{
		MakerComment = value;
	}

	/**
	 * Maker SOEID
	 * 
	 */
	public void setMakerSOEID(String value)
	{
		MakerSOEID = value;
	}
	
	/**
	 * Modified module
	 * 
	 */
	public void setModifiedModule(ModuleType value)
	{
		ModifiedModule = value;
	}

	/**
	 * Parametrization name
	 * 
	 */
	public void setName(String value)
	{
		Name = value;
	}
	
	/**
	 * New value 
	 * 
	 */
	public void setNewValue(String value)
	{
		NewValue = value;
	}

	/**
	 * Profile on which change was requested
	 * 
	 */
	public void setProfile(String value)
	{
		Profile = value;
	}
	
	/**
	 * Date and time of parametrization modification request
	 * 
	 */
	public void setRequestDateAndTime(Date value)
	{
		// Stores the reference as given and leaves RequestDateAndTimeString unchanged.
		RequestDateAndTime = value;
	}
	
	/**
	 * Date and time of parametrization modification request string
	 * 
	 */
	public void setRequestDateAndTimeString(String value)
	{
		// Stored as text. It is not parsed or compared with RequestDateAndTime.
		RequestDateAndTimeString = value;
	}
	
	/**
	 * Original value
	 * 
	 */
	public void setOriginalValue(String value)
	{
		OriginalValue = value;
	}
	
	/**
	 * Modification request type
	 * 
	 */
	public void setRequestType(RequestType value)
	{
		RequestType = value;
	}

	/**
	 * Date and time of parametrization modification review string
	 * 
	 */
	public void setReviewedDateAndTimeString(String value)
	{
		// Stored as text. It is not parsed or compared with ReviewedDateAndTime.
		ReviewedDateAndTimeString = value;
	}
	
	/**
	 * Date and time of parametrization modification review
	 * 
	 */
	public void setReviewedDateAndTime(Date value)
	{
		// Stores the reference as given and leaves ReviewedDateAndTimeString unchanged.
		ReviewedDateAndTime = value;
	}

	/**
	 * Serial number of the record
	 * 
	 */
	public void setSerialNumber(Integer value)
	{
		// Accepts null, which toString prints as "null".
		SerialNumber = value;
	}
	
	/**
	 * Status of a request
	 * 
	 */
	public void setStatus(MakerCheckerStatus value)
	{
		Status = value;
	}
	
	/**
	 * Parametrization type
	 * 
	 */
	public void setTypeOfParametrization(ParametrizationType value)
	{
		TypeOfParametrization = value;
	}

	@Override
	public String toString()
	{
		// Fields print in a fixed order that differs from the declaration order. The base class
		// text comes last, inside its own brackets.
		return "AuditTrialReportSlimDTO: ["
				+ "SerialNumber: " + this.SerialNumber + ", "
				+ "RequestDateAndTime: " + this.RequestDateAndTime + ", "
				+ "RequestDateAndTimeString: " + this.RequestDateAndTimeString + ", "
				+ "ModifiedModule: " + this.ModifiedModule + ", "
				+ "Profile: " + this.Profile + ", "
				+ "TypeOfParametrization: " + this.TypeOfParametrization + ", "
				+ "Name: " + this.Name + ", "
				+ "Status: " + this.Status + ", "
				+ "OriginalValue: " + this.OriginalValue + ", "
				+ "NewValue: " + this.NewValue + ", "
				+ "MakerSOEID: " + this.MakerSOEID + ", "
				+ "MakerComment: " + this.MakerComment + ", "
				+ "CheckerSOEID: " + this.CheckerSOEID + ", "
				+ "CheckerComment: " + this.CheckerComment + ", "
				+ "ReviewedDateAndTime: " + this.ReviewedDateAndTime + ", "
				+ "ReviewedDateAndTimeString: " + this.ReviewedDateAndTimeString + ", "
				+ "RequestType: " + this.RequestType + ", "
				+ "[" + super.toString() + "]]";
	}
}
