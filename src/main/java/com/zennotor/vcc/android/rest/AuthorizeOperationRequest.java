/*
 * Wraps a single code value sent to authorize an operation; it starts null, and toString shows it.
 */
package com.zennotor.vcc.android.rest;

public class AuthorizeOperationRequest
{
	private String CodeValue;
	
	public AuthorizeOperationRequest() { }
	
	
	public String getCodeValue()
	{
		return CodeValue;
	}

	public void setCodeValue(String value)
	{
		CodeValue = value;
	}

	@Override
	public String toString()
	{
		return "AuthorizeOperationRequest: ["
				+ "CodeValue: " + this.CodeValue + "]";
	}
}
