package com.dorrebex.android.toolkit.model;

/**
 * Interface for object that has title field
 */
public interface Titled
{
	/**
	 * Title field getter.
	 */
	String getTitle();
}
