/*
 * Lists the credential kinds for authentication, with codes 0 to 6 that Gson writes as the
 * @SerializedName strings. valueOf(int) maps a code back to its constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents all login credential types to be used in authentication process 
 */
public enum AuthenticationCredentialType {

	@SerializedName(value="0")
	Unknown (0),

	@SerializedName(value="1")
	Login (1),

	@SerializedName(value="2")
	Password (2),

	@SerializedName(value="3")
	Challenge (3),

	@SerializedName(value="4")
	SMS (4),

	@SerializedName(value="5")
	PasswordWithUsername (5),

	@SerializedName(value="6")
	Token (6)
	;

	private final int value;
	private static SparseArrayCompat<AuthenticationCredentialType> map = new SparseArrayCompat<AuthenticationCredentialType>(AuthenticationCredentialType.values().length);
	static {
		// The table is filled only after all constants exist, because an enum's constructors run
		// before its static fields, such as map, are set.
		for (AuthenticationCredentialType item : AuthenticationCredentialType.values()) 
       	{
            map.put(item.getValue(), item);
        }
    }
	
	AuthenticationCredentialType(int value) 
	{
		this.value = value;
	}
	
	public int getValue() 
	{
		return value;
	}
	
	public static AuthenticationCredentialType valueOf(int value)
	{
		// Any code outside 0 to 6 gives null.
		return map.get(value);
	}
}
