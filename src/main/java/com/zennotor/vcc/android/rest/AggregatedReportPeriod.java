/*
 * Defines seven aggregation periods, from AdHoc at 0 through Quarter, HalfHour, Hour, Day and Week
 * to Month at 6, each tied to an integer code. Gson reads and writes a constant by its
 * @SerializedName string. valueOf(int) looks the code up in a table the static block fills once,
 * so valueOf(4) gives Day and valueOf(9) gives null.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum AggregatedReportPeriod
{
	@SerializedName("0")
	AdHoc(0), 
	@SerializedName("1")
	Quarter(1), 
	@SerializedName("2")
	HalfHour(2), 
	@SerializedName("3")
	Hour(3), 
	@SerializedName("4")
	Day(4), 
	@SerializedName("5")
	Week(5), 
	@SerializedName("6")
	Month(6);

	private final int value;
	private static SparseArrayCompat<AggregatedReportPeriod> map = new SparseArrayCompat<AggregatedReportPeriod>(AggregatedReportPeriod.values().length);
	static
	{
		AggregatedReportPeriod items[] = AggregatedReportPeriod.values();
		for (AggregatedReportPeriod type : items)
		{
			map.put(type.getValue(), type);
		}
	}

	public static AggregatedReportPeriod valueOf(int type)
	{
		return map.get(type);
	}

	private AggregatedReportPeriod(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}


}
