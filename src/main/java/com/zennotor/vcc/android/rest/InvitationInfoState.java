/*
 * Enum of invitation lookup states with integer codes. Gson maps the quoted string codes through
 * SerializedName, while valueOf(int) resolves plain int codes through a static table built once at
 * class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum InvitationInfoState
{

	@SerializedName("0")
	Unknown(0),

	@SerializedName("1")
	Found(1),

	@SerializedName("2")
	NotFound(2);

	private static SparseArrayCompat<InvitationInfoState> map;
	private final int value;

	static
	{
		map = new SparseArrayCompat<>(InvitationInfoState.values().length);
		for (InvitationInfoState val : InvitationInfoState.values())
		{
			map.put(val.getValue(), val);
		}
	}

	InvitationInfoState(final int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public static InvitationInfoState valueOf(int value)
	{
		// Returns null for any code that is not listed, such as 3.
		return map.get(value);
	}
}
