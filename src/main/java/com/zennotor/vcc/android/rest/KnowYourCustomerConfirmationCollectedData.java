/*
 * Holds the single data-confirmation result, exposed through a plain getter and setter.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerConfirmationCollectedData
{
	private DataConfirmation Result;

	public DataConfirmation getResult()
	{
		return this.Result;
	}

	public void setResult(DataConfirmation value)
	{
		this.Result = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerConfirmationCollectedData: [Result: " + this.Result + "]";
	}
}
