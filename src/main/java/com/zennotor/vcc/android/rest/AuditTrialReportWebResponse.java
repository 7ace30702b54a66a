/*
 * Carries the audit trail records of a report response as an array of AuditTrialReportSlimDTO, on
 * top of the fields held by ReportWebBaseResponse.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class AuditTrialReportWebResponse extends ReportWebBaseResponse
{
	private AuditTrialReportSlimDTO[] AuditTrialReportWebArray;
	
	public AuditTrialReportSlimDTO[] getAuditTrialReportWebArray()
	{
		return AuditTrialReportWebArray;
	}

	public void setAuditTrialReportWebArray(AuditTrialReportSlimDTO[] value)
	{
		AuditTrialReportWebArray = value;
	}

	@Override
	public String toString()
	{
		// Arrays.toString prints null when no array is set.
		return "AuditTrialReportWebResponse: ["
				+ "AuditTrialReportWebArray: " + Arrays.toString(this.AuditTrialReportWebArray) + ", "
				+ "[" + super.toString() + "]]";
	}
}
