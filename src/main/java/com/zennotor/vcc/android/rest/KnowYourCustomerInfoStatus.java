/*
 * Enum of process-info status codes grouped by hundreds: 0 for unknown, the 1xx codes for invalid
 * or missing inputs or configuration, 200 for success and 300 for error. Gson reads the quoted
 * codes through SerializedName, and valueOf(int) looks them up in a static table filled once when
 * the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum KnowYourCustomerInfoStatus
{

	@SerializedName("0")
	Unknown(0),

	@SerializedName("100")
	InvalidSubjectId(100),

	@SerializedName("110")
	NoDocumentNorProcess(110),

	@SerializedName("111")
	NoDocumentId(111),

	@SerializedName("112")
	NoProcessId(112),

	@SerializedName("120")
	InvalidConfiguration(120),

	@SerializedName("200")
	Success(200),

	@SerializedName("300")
	Error(300);

	private static SparseArrayCompat<KnowYourCustomerInfoStatus> map;
	private final int value;

	static
	{
		map = new SparseArrayCompat<>(KnowYourCustomerInfoStatus.values().length);
		for (KnowYourCustomerInfoStatus val : KnowYourCustomerInfoStatus.values())
		{
			map.put(val.getValue(), val);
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

	public static KnowYourCustomerInfoStatus valueOf(int value)
	{
		// The codes are sparse, so values such as 150 or 201 have no entry and return null.
		return map.get(value);
	}
}
