/*
 * Enum of message kinds with integer codes. Gson reads the quoted codes through SerializedName,
 * and valueOf(int) uses a static table filled once when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum IsReadMessageType
{

	@SerializedName("0")
	ChatMessage(0),

	@SerializedName("1")
	FileMessage(1);

	private static SparseArrayCompat<IsReadMessageType> map;
	private final int value;

	static
	{
		map = new SparseArrayCompat<>(IsReadMessageType.values().length);
		for (IsReadMessageType val : IsReadMessageType.values())
		{
			map.put(val.getValue(), val);
		}
	}

	IsReadMessageType(final int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public static IsReadMessageType valueOf(int value)
	{
		// Unmapped codes, such as 2, give null.
		return map.get(value);
	}
}
