package com.dorrebex.android.toolkit.view;

/**
 * Interface for selection setter
 */
public interface SelectionSetter<T>
{
	/**
	 * Sets selection to object
	 *
	 * @param item item
	 * @param selection selection {@code boolean}
	 */
	void setSelected(T item, boolean selection);
}
