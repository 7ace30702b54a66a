package com.dorrebex.android.toolkit.model;

/**
 * Interface for object that has description field
 */
public interface WithDescription
{
	/**
	 * Description field getter.
	 */
	String getDescription();
}
