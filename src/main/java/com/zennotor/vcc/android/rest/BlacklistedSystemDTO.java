package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * DTO class contains informations about blacklisted system
 */
public class BlacklistedSystemDTO
{
	
	/** 
	 * All browsers are on blacklist
	 */
	private Boolean AllBrowsers;
	
	/**
	 * The collection of the browsers from black list
	 */
	private BrowserDto[] Browsers;
	
	/**
	 * System name
	 */
	private String SystemName;
	
	/** 
	 * All browsers are on blacklist
	 * 
	 */
	public Boolean getAllBrowsers()
	{
		// Boxed Boolean, so null is a third state besides true and false.
		return AllBrowsers;
	}

	/**
	 * The collection of the browsers from black list
	 * 
	 */
	public BrowserDto[] getBrowsers()
	{
		// Returns the stored array itself. Null and empty are kept distinct.
		return Browsers;
	}

	/**
	 * System name
	 * 
	 */
	public String getSystemName()
	{
		return SystemName;
	}

	/** 
	 * All browsers are on blacklist
	 * 
	 */
	public void setAllBrowsers(Boolean value)
	{
		AllBrowsers = value;
	}

	/**
	 * The collection of the browsers from black list
	 * 
	 */
	public void setBrowsers(BrowserDto[] value)
	{
		Browsers = value;
	}

	/**
	 * System name
	 * 
	 */
	public void setSystemName(String value)
	{
		SystemName = value;
	}

	@Override
	public String toString()
	{
		// Arrays.toString prints a null array as "null" and an empty one as "[]".
		return "BlacklistedSystemDTO: ["
				+ "SystemName: " + this.SystemName + ", "
				+ "AllBrowsers: " + this.AllBrowsers + ", "
				+ "Browsers: " + Arrays.toString(this.Browsers) + "]";
	}
}
