/*
 * Names where authentication takes place, with codes 0 and 1 that Gson writes as the strings "0"
 * and "1". valueOf(int) maps a code back through a table built when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the site where authentication processes is placed 
 */
public enum AuthenticationOriginSite {

	@SerializedName(value="0")
	IntegratedSystem (0),

	@SerializedName(value="1")
	Internal (1)
	;

	private final int value;
	private static SparseArrayCompat<AuthenticationOriginSite> map = new SparseArrayCompat<AuthenticationOriginSite>(AuthenticationOriginSite.values().length);
	static {
		for (AuthenticationOriginSite item : AuthenticationOriginSite.values()) 
       	{
            map.put(item.getValue(), item);
        }
    }
	
	AuthenticationOriginSite(int value) 
	{
		this.value = value;
	}
	
	public int getValue() 
	{
		return value;
	}

	public static AuthenticationOriginSite valueOf(int value)
	{
		// Returns null for any code other than 0 or 1.
		return map.get(value);
	}
}
