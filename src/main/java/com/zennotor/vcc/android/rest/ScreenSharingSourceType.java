/*
 * Screen sharing source kinds coded 0 to 3, which Gson reads and writes as quoted codes;
 * valueOf(int) maps a code back through the static table.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

// Type: com.zennotor.vcc.android.rest.ScreenSharingSourceType
public enum ScreenSharingSourceType
{
	@SerializedName("0") Unknown(0), @SerializedName("1") Monitor(1), @SerializedName("2") Window(2),
	@SerializedName("3") Browser(3);

	private final int value;
	private static SparseArrayCompat<ScreenSharingSourceType> map = new SparseArrayCompat<ScreenSharingSourceType>(
			values().length);

	// Constructors
	private ScreenSharingSourceType(int value)
	{
		this.value = value;
	}

	// Methods
	public static ScreenSharingSourceType valueOf(int value)
	{
		// valueOf(2) gives Window; a code such as 4 gives null.
		return map.get(value);
	}

	public int getValue()
	{
		return value;
	}

	static
	{
		for (ScreenSharingSourceType screensharingsourcetype : values())
			map.put(screensharingsourcetype.getValue(), screensharingsourcetype);
	}
}
