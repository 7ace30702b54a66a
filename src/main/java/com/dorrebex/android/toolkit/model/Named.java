package com.dorrebex.android.toolkit.model;

/**
 * Interface for object that has name field
 */
public interface Named
{
	/**
	 * Name field getter.
	 */
	String getName();
}
