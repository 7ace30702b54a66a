/*
 * Pairs each answer type with an integer code from 0 to 4, which Gson writes as the
 * @SerializedName string. Codes map back to constants through a table filled when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration for answer type
 */
public enum AnswerType {

	@SerializedName(value="0")
	SingleChoice (0),

	@SerializedName(value="1")
	MultipleChoice (1),

	@SerializedName(value="2")
	Rating (2),

	@SerializedName(value="3")
	Open (3),

	@SerializedName(value="4")
	Nps (4)
	;

	private final int value;
	private static SparseArrayCompat<AnswerType> map = new SparseArrayCompat<AnswerType>(AnswerType.values().length);
	static {
		for (AnswerType item : AnswerType.values())
       	{
            map.put(item.getValue(), item);
        }
    }
	
	AnswerType(int value) 
	{
		this.value = value;
	}
	
	
	public int getValue() 
	{
		return value;
	}
	
	public static AnswerType valueOf(int value)
	{
		// Any code outside 0 to 4 gives null.
		return map.get(value);
	}
}
