/*
 * Request kinds with integer codes; Gson reads and writes each one as its quoted code, and
 * valueOf(int) maps a code back through a table built at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

// Type: com.zennotor.vcc.android.rest.RequestType
public enum RequestType
{
	@SerializedName("0") Unknown(0), @SerializedName("1") Create(1), @SerializedName("2") Update(2),
	@SerializedName("3") Delete(3), @SerializedName("4") StateChanged(4);

	private final int value;
	private static SparseArrayCompat<RequestType> map = new SparseArrayCompat<RequestType>(
			values().length);

	// Constructors
	private RequestType(int value)
	{
		this.value = value;
	}

	// Methods
	public static RequestType valueOf(int value)
	{
		// valueOf(3) gives Delete; a code with no entry, such as 9, gives null.
		return map.get(value);
	}

	public int getValue()
	{
		return value;
	}

	static
	{
		for (RequestType requesttype : values())
			map.put(requesttype.getValue(), requesttype);
	}
}
