package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

public enum InvitationInfoState
{

	@c_2("0")
	Unknown(0),

	@c_2("1")
	Found(1),

	@c_2("2")
	NotFound(2);

	private static T_2<InvitationInfoState> map;
	private final int value;

	/**
	 * Runs after every constant exists, so values() is complete here.
	 */
	static
	{
		map = new T_2<>(InvitationInfoState.values().length);
		for (InvitationInfoState val : InvitationInfoState.values())
		{
			map.l(val.getValue(), val);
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

	/**
	 * Takes the getValue() number, unlike the built-in valueOf(String), which takes the name.
	 */
	public static InvitationInfoState valueOf(int value)
	{
		return map.e(value);
	}
}
