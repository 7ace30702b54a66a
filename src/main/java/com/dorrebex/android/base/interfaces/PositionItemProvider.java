package com.dorrebex.android.base.interfaces;

/**
 * Provides value of type T for a given item position.
 * @param <T> item value type
 */
public interface PositionItemProvider<T> {

    /**
     * Returns object corresponding to the given item position.
     * 
     * @param position
     *            item position whose object should be returned
     * @return object at the given position
     */
    T getItemAtPosition(int position);
}
