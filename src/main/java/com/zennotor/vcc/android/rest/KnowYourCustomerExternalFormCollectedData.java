/*
 * Holds an external form's data as one string, stored and returned unchanged with no parsing or
 * checks.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerExternalFormCollectedData
{
	private String FormData;

	public String getFormData()
	{
		return this.FormData;
	}

	public void setFormData(String value)
	{
		this.FormData = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerExternalFormCollectedData: [FormData: " + this.FormData + "]";
	}
}
