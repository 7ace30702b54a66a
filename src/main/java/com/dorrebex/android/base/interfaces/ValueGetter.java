package com.dorrebex.android.base.interfaces;

/**
 * Provides access to (typically associated) value of type T.
 * 
 * @param <T> returned value type
 */
public interface ValueGetter<T> {
	
	/**
	 * Returns the value this getter is associated with, of type T.
	 */
	T getValue();
}
