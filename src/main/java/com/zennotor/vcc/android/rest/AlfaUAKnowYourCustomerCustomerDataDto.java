/*
 * Extends KnowYourCustomerCustomerDataDtoBase with an array of FieldValidationData; the array is
 * stored and returned by reference, and toString prints it with Arrays.toString before the base
 * class text.
 */
package com.zennotor.vcc.android.rest;

public class AlfaUAKnowYourCustomerCustomerDataDto extends KnowYourCustomerCustomerDataDtoBase
{
 	private FieldValidationData[] FieldsValidationData;
	

	public FieldValidationData[] getFieldsValidationData()
	{
		return this.FieldsValidationData;
	}


	public void setFieldsValidationData(FieldValidationData[] aFieldsValidationData)
	{
		this.FieldsValidationData = aFieldsValidationData;
	}

	@Override
	public String toString()
	{
		return "AlfaUAKnowYourCustomerCustomerDataDto: [FieldsValidationData: " +  java.util.Arrays.toString(FieldsValidationData) + ", [" +  super.toString() + "]]";
	}


}
