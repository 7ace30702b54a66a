/*
 * Pairs one customer-data record with an array of field type info entries. The record is typed as
 * the abstract base, so any concrete subclass instance can be stored.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class KnowYourCustomerCustomerCollectedDataDto
{
	/**
	 * Because the base class is abstract, the value placed here must be an instance of a concrete
	 * subclass.
	 */
	private KnowYourCustomerCustomerDataDtoBase CustomerData;
	private FieldInfo[] FieldTypesInfo;

	public KnowYourCustomerCustomerDataDtoBase getCustomerData()
	{
		return this.CustomerData;
	}

	public FieldInfo[] getFieldTypesInfo()
	{
		return this.FieldTypesInfo;
	}

	public void setCustomerData(KnowYourCustomerCustomerDataDtoBase value)
	{
		this.CustomerData = value;
	}

	public void setFieldTypesInfo(FieldInfo[] value)
	{
		this.FieldTypesInfo = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerCustomerCollectedDataDto: [CustomerData: " + this.CustomerData + ", FieldTypesInfo: " + Arrays.toString(this.FieldTypesInfo) + "]";
	}
}
