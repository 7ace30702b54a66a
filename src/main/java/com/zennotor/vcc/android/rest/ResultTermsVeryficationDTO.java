/*
 * Holds one boxed Boolean result with no default; auto-unboxing it while it is null throws a
 * NullPointerException.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.ResultTermsVeryficationDTO
public class ResultTermsVeryficationDTO
{
	private Boolean Result;

	// Methods
	public Boolean getResult()
	{
		return Result;
	}

	public void setResult(Boolean result)
	{
		this.Result = result;
	}

	@Override
	public String toString()
	{
		return "ResultTermsVeryficationDTO: [Result: " + Result + "]";
	}

}
