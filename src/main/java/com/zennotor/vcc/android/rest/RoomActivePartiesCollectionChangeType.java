/*
 * Joined (0) and Left (1) change kinds, which Gson writes as those quoted codes; valueOf(int) maps
 * a code back and returns null for any other code.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

// Type: com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangeType
public enum RoomActivePartiesCollectionChangeType
{
	@SerializedName("0") Joined(0), @SerializedName("1") Left(1);

	private final int value;
	private static SparseArrayCompat<RoomActivePartiesCollectionChangeType> map = new SparseArrayCompat<RoomActivePartiesCollectionChangeType>(
			values().length);

	// Constructors
	private RoomActivePartiesCollectionChangeType(int value)
	{
		this.value = value;
	}

	// Methods
	public static RoomActivePartiesCollectionChangeType valueOf(int value)
	{
		return map.get(value);
	}

	public int getValue()
	{
		return value;
	}

	static
	{
		// The map is filled here rather than in the constructor, because an enum constructor may
		// not read this non-constant static field.
		for (RoomActivePartiesCollectionChangeType roomactivepartiescollectionchangetype : values())
			map.put(roomactivepartiescollectionchangetype.getValue(),
					roomactivepartiescollectionchangetype);
	}
}
