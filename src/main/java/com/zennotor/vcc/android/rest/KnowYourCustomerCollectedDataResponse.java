/*
 * Carries collected step data as one serialized string. Nothing here parses it, so turning it into
 * a concrete collected-data type is up to the caller.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerCollectedDataResponse
{
	private String SerializedData;

	public String getSerializedData()
	{
		return this.SerializedData;
	}

	public void setSerializedData(String value)
	{
		this.SerializedData = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerCollectedDataResponse: [SerializedData: " + this.SerializedData + "]";
	}
}
