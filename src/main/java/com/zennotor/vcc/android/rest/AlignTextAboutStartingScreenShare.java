/*
 * Defines four text alignment codes, Unknown 0, Left 1, Center 2 and Justify 3, which Gson reads
 * and writes by their @SerializedName strings. valueOf(int) finds a constant through a table the
 * static block fills from values(), so valueOf(2) gives Center and valueOf(4) gives null.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum AlignTextAboutStartingScreenShare
{
	@SerializedName("0")
	Unknown(0), 
	@SerializedName("1")
	Left(1), 
	@SerializedName("2")
	Center(2), 
	@SerializedName("3")
	Justify(3);

	private final int value;
	private static SparseArrayCompat<AlignTextAboutStartingScreenShare> map = new SparseArrayCompat<AlignTextAboutStartingScreenShare>(AlignTextAboutStartingScreenShare.values().length);
	static
	{
		AlignTextAboutStartingScreenShare items[] = AlignTextAboutStartingScreenShare.values();
		for (AlignTextAboutStartingScreenShare type : items)
		{
			map.put(type.getValue(), type);
		}
	}

	public static AlignTextAboutStartingScreenShare valueOf(int type)
	{
		return map.get(type);
	}

	private AlignTextAboutStartingScreenShare(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}


}
