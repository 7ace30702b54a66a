/*
 * Response type with no fields; toString returns a fixed label.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.ReportWebBaseResponse
public class ReportWebBaseResponse
{
	// Methods
	@Override
	public String toString()
	{
		return "ReportWebBaseResponse: []";
	}

}
