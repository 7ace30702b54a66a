/*
 * Enumerates the authentication steps with codes 0 to 5, which Gson writes as their
 * @SerializedName strings. valueOf(int) maps a code back to a step through a table filled when the
 * class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents all authentication steps for authentication process 
 */
public enum AuthenticationStep {

	@SerializedName(value="0")
	Unknown (0),

	@SerializedName(value="1")
	Login (1),

	@SerializedName(value="2")
	MainPassword (2),

	@SerializedName(value="3")
	SecondPassword (3),

	@SerializedName(value="4")
	Token (4),

	@SerializedName(value="5")
	ClientSideAuthenticationFailure (5)
	;

	private final int value;
	/**
	 * The capacity equals the constant count, six.
	 */
	private static SparseArrayCompat<AuthenticationStep> map = new SparseArrayCompat<AuthenticationStep>(AuthenticationStep.values().length);
	static {
		for (AuthenticationStep item : AuthenticationStep.values()) 
       	{
            map.put(item.getValue(), item);
        }
    }
	
	AuthenticationStep(int value) 
	{
		this.value = value;
	}
	
	public int getValue() 
	{
		return value;
	}

	public static AuthenticationStep valueOf(int value)
	{
		// Any code outside 0 to 5 gives null.
		return map.get(value);
	}
}
