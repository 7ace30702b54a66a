package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Holds the audit trail report query. Every array may be null or empty, and the two cases are kept
 * distinct.
 */
public class AuditTrialReportWebRequest extends ReportWebBaseRequest
{
	/**
	 * Checker SOEIDs
	 */
	private String[] CheckerSOEID;

	/**
	 * Maker SOEIDs
	 */
	private String[] MakerSOEID;

	/**
	 * Modified modules
	 */
	private ModuleType[] ModifiedModule;
	
	/**
	 * Determines method of data ordering 
	 */
	private OrderByAuditTrialColumn OrderByColumn;
	
	/**
	 * Statuses of request
	 */
	private MakerCheckerStatus[] Status;

	/**
	 * Parametrization types
	 */
	private ParametrizationType[] TypeOfParametrization;
	
	/**
	 * Checker SOEIDs
	 * 
	 */
	public String[] getCheckerSOEID()
	{
		// Returns the stored array itself, not a copy.
		return CheckerSOEID;
	}
	
	/**
	 * Maker SOEIDs
	 * 
	 */
	public String[] getMakerSOEID()
	{
		return MakerSOEID;
	}

	/**
	 * Modified modules
	 * 
	 */
	public ModuleType[] getModifiedModule()
	{
		return ModifiedModule;
	}

	/**
	 * Determines method of data ordering 
	 * 
	 */
	public OrderByAuditTrialColumn getOrderByColumn()
	{
		// Null when no ordering column was set.
		return OrderByColumn;
	}
	
	/**
	 * Statuses of request
	 * 
	 */
	public MakerCheckerStatus[] getStatus()
	{
		return Status;
	}

	/**
	 * Parametrization types
	 * 
	 */
	public ParametrizationType[] getTypeOfParametrization()
	{
		return TypeOfParametrization;
	}

	/**
	 * Checker SOEIDs
	 * 
	 */
	public void setCheckerSOEID(String[] value)
	{
		// Keeps the caller's array, so later changes to it show through this request.
		CheckerSOEID = value;
	}
	
	/**
	 * Maker SOEIDs
	 * 
	 */
	public void setMakerSOEID(String[] value)
	{
		MakerSOEID = value;
	}

	/**
	 * Modified modules
	 * 
	 */
	public void setModifiedModule(ModuleType[] value)
	{
		ModifiedModule = value;
	}
	
	/**
	 * Determines method of data ordering 
	 * 
	 */
	public void setOrderByColumn(OrderByAuditTrialColumn value)
	{
		OrderByColumn = value;
	}
	
	/**
	 * Statuses of request
	 * 
	 */
	public void setStatus(MakerCheckerStatus[] value)
	{
		Status = value;
	}

	/**
	 * Parametrization types
	 * 
	 */
	public void setTypeOfParametrization(ParametrizationType[] value)
	{
		TypeOfParametrization = value;
	}

	@Override
	public String toString()
	{
		// Arrays.toString prints a null array as "null" and an empty one as "[]", so the two cases
		// stay apart in the output.
		return "AuditTrialReportWebRequest: ["
				+ "ModifiedModule: " + Arrays.toString(this.ModifiedModule) + ", "
				+ "TypeOfParametrization: " + Arrays.toString(this.TypeOfParametrization) + ", "
				+ "Status: " + Arrays.toString(this.Status) + ", "
				+ "MakerSOEID: " + Arrays.toString(this.MakerSOEID) + ", "
				+ "CheckerSOEID: " + Arrays.toString(this.CheckerSOEID) + ", "
				+ "OrderByColumn: " + this.OrderByColumn + ", "
				+ "[" + super.toString() + "]]";
	}
}
