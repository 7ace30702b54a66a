package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

/**
 * The numbers are sparse, so valueOf(int) looks up by number rather than by ordinal.
 */
public enum KnowYourCustomerInfoStatus
{

	@c_2("0")
	Unknown(0),

	@c_2("100")
	InvalidSubjectId(100),

	@c_2("110")
	NoDocumentNorProcess(110),

	@c_2("111")
	NoDocumentId(111),

	@c_2("112")
	NoProcessId(112),

	@c_2("120")
	InvalidConfiguration(120),

	@c_2("200")
	Success(200),

	@c_2("300")
	Error(300);

	private static T_2<KnowYourCustomerInfoStatus> map;
	private final int value;

	static
	{
		map = new T_2<>(KnowYourCustomerInfoStatus.values().length);
		for (KnowYourCustomerInfoStatus val : KnowYourCustomerInfoStatus.values())
		{
			map.l(val.getValue(), val);
		}
	}

	KnowYourCustomerInfoStatus(final int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * Takes the status number, for example 200 for Success, not its ordinal 6.
	 */
	public static KnowYourCustomerInfoStatus valueOf(int value)
	{
		return map.e(value);
	}
}
