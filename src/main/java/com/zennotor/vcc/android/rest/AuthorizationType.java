/*
 * Lists the authorization types with codes 0 to 2, which Gson writes as the @SerializedName
 * strings. valueOf(int) maps a code back through a table built when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Type of authorization
 */
public enum AuthorizationType {

	@SerializedName(value="0")
	Default (0),

	@SerializedName(value="1")
	TermsApplication (1),

	@SerializedName(value="2")
	TermsAECB (2)
	;

	private final int value;
	private static SparseArrayCompat<AuthorizationType> map = new SparseArrayCompat<AuthorizationType>(AuthorizationType.values().length);
	static {
		for (AuthorizationType item : AuthorizationType.values()) 
       	{
            map.put(item.getValue(), item);
        }
    }
	
	AuthorizationType(int value) 
	{
		this.value = value;
	}
	
	public int getValue() 
	{
		return value;
	}

	public static AuthorizationType valueOf(int value)
	{
		// A code outside 0 to 2, such as 3, gives null.
		return map.get(value);
	}
}
