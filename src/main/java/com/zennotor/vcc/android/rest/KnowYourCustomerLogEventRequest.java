/*
 * Request that carries a single event log type value. It has no other fields, so that value is the
 * whole payload.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerLogEventRequest
{
	private CustomerKycEventLogType LogType;

	public CustomerKycEventLogType getLogType()
	{
		return this.LogType;
	}

	public void setLogType(CustomerKycEventLogType value)
	{
		this.LogType = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerLogEventRequest: [LogType: " + this.LogType + "]";
	}
}
