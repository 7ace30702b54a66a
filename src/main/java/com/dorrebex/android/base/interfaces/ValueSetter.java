package com.dorrebex.android.base.interfaces;

/**
 * Sets (typically associated) value of type T.
 * 
 * @param <T> handled value type
 */
public interface ValueSetter<T> {

	/**
	 * Replaces the associated value with the given one, which may be null.
	 */
	void setValue(T value);

}
