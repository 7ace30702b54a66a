/*
 * Empty response type with no fields, so toString reports only the class name.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerCompleteStepResponse
{
	@Override
	public String toString()
	{
		return "KnowYourCustomerCompleteStepResponse: []";
	}
}
