/*
 * Abstract base holding only a culture code string that subclasses inherit; toString reports it
 * and prints null when it was never set.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.ReportWebBaseSlimDto
public abstract class ReportWebBaseSlimDto
{
	private String CultureCode;

	// Methods
	public String getCultureCode()
	{
		return CultureCode;
	}

	public void setCultureCode(String cultureCode)
	{
		this.CultureCode = cultureCode;
	}

	@Override
	public String toString()
	{
		return "ReportWebBaseSlimDto: [CultureCode: " + CultureCode + "]";
	}

}
