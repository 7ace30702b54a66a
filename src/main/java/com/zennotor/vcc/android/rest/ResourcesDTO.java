/*
 * Wraps a string-to-string HashMap; the getter returns the stored map itself, so changes a caller
 * makes alter this object's entries, and the map may be null.
 */
package com.zennotor.vcc.android.rest;

import java.util.HashMap;

// Type: com.zennotor.vcc.android.rest.ResourcesDTO
public class ResourcesDTO
{
	private HashMap<String, String> Entries;

	// Methods
	public HashMap<String, String> getEntries()
	{
		return Entries;
	}

	public void setEntries(HashMap<String, String> entries)
	{
		this.Entries = entries;
	}

	@Override
	public String toString()
	{
		return "ResourcesDTO: [Entries: " + Entries + "]";
	}

}
