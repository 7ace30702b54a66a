/*
 * Pairs each answer orientation with an integer code. Gson reads and writes the code as the string
 * in @SerializedName, and valueOf(int) maps a code back through a table built when the class
 * loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration for answer orientation type
 **/
public enum AnswerOrientation {

	@SerializedName(value="0")
	Horizontal (0),

	@SerializedName(value="1")
	Vertical (1)
	;

	private final int value;
	private static SparseArrayCompat<AnswerOrientation> map = new SparseArrayCompat<AnswerOrientation>(AnswerOrientation.values().length);
	static {
		for (AnswerOrientation item : AnswerOrientation.values()) 
       	{
            map.put(item.getValue(), item);
        }
    }
	
	AnswerOrientation(int value) 
	{
		this.value = value;
	}
	
	
	public int getValue() 
	{
		return value;
	}
	
	public static AnswerOrientation valueOf(int value)
	{
		// Any code with no constant, such as 5, gives null.
		return map.get(value);
	}
}
