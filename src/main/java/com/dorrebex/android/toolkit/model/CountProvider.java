package com.dorrebex.android.toolkit.model;

/**
 * Interface for objects that has to be able to inform about elements count
 */
public interface CountProvider
{
	/**
	 * Retrieves objects quantity
	 */
	int getCount();
}
