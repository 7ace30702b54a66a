/*
 * Maps agent states to integer codes, from SignedOff at 0 to Away at 3. Gson reads and writes each
 * constant by its @SerializedName string. valueOf(int) finds a constant by code through a lookup
 * table that the static block fills once, when the enum class is initialised.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum AgentState
{
	@SerializedName("0")
	SignedOff(0), 
	@SerializedName("1")
	Busy(1), 
	@SerializedName("2")
	AutoIn(2), 
	@SerializedName("3")
	Away(3);

	private final int value;
	private static SparseArrayCompat<AgentState> map = new SparseArrayCompat<AgentState>(AgentState.values().length);
	static
	{
		AgentState items[] = AgentState.values();
		for (AgentState type : items)
		{
			map.put(type.getValue(), type);
		}
	}

	/**
	 * Returns null for a code with no constant, such as 7.
	 */
	public static AgentState valueOf(int type)
	{
		return map.get(type);
	}

	private AgentState(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}


}
