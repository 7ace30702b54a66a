package com.dorrebex.android.base.interfaces;

/**
 * Decides whether two values are essentially equal or not.
 * @param <T> type of compared objects
 */
public interface EqualityChecker<T> {

    /**
     * Returns true when first and second are to be treated as equal.
     */
    boolean areEqual(T first, T second);

}
