package com.dorrebex.android.toolkit.model;

import java.util.List;

/**
 * Data container
 *
 * @param <T> data class
 */
public interface DataCollection<T>
{
	/**
	 * Says nothing about null or copying; those depend on the implementation.
	 */
	List<T> getData();
}
