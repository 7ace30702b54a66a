/*
 * Mutable holder that pairs one customer-data record with three arrays: field type info,
 * validations and verifications. It uses plain getters and setters with no checks or copying, so a
 * caller and this object share the very arrays that were passed in.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class KnowYourCustomerIdentificationCollectedDataDto
{
	private KnowYourCustomerCustomerDataDtoBase CustomerData;
	private FieldInfo[] FieldTypesInfo;
	private KnowYourCustomerVerificationValidationDto[] Validations;
	private KnowYourCustomerVerificationDto[] Verifications;

	public KnowYourCustomerCustomerDataDtoBase getCustomerData()
	{
		return this.CustomerData;
	}

	public FieldInfo[] getFieldTypesInfo()
	{
		return this.FieldTypesInfo;
	}

	public KnowYourCustomerVerificationValidationDto[] getValidations()
	{
		return this.Validations;
	}

	public KnowYourCustomerVerificationDto[] getVerifications()
	{
		return this.Verifications;
	}

	public void setCustomerData(KnowYourCustomerCustomerDataDtoBase value)
	{
		this.CustomerData = value;
	}

	public void setFieldTypesInfo(FieldInfo[] value)
	{
		this.FieldTypesInfo = value;
	}

	public void setValidations(KnowYourCustomerVerificationValidationDto[] value)
	{
		this.Validations = value;
	}

	public void setVerifications(KnowYourCustomerVerificationDto[] value)
	{
		this.Verifications = value;
	}

	@Override
	public String toString()
	{
		// Arrays.toString prints "null" for an array that was never set instead of throwing.
		// Verifications is printed before Validations, which is the reverse of the field order.
		return "KnowYourCustomerIdentificationCollectedDataDto: [CustomerData: " + this.CustomerData + ", FieldTypesInfo: " + Arrays.toString(this.FieldTypesInfo) + ", Verifications: "
				+ Arrays.toString(this.Verifications) + ", Validations: " + Arrays.toString(this.Validations) + "]";
	}
}
