package com.dorrebex.android.toolkit.model;

/**
 * Container for grouper
 * 
 * @param <T> grouper type
 */
public interface GrouperProvider<T>
{
	/**
	 * Grouper getter
	 */
	T getGrouper();
}
