package com.dorrebex.android.toolkit.collections;

/**
 * Maps an element back to its position in the collection.
 */
public interface PositionProvider<T> {

    /**
     * Retrieves position of certain element
     * @param item element which position is about to be found
     * @return element position
     */
    int getItemPosition(T item);
}
