package com.dorrebex.android.toolkit.adapters.infinite;

/**
 * Callers check this before asking for another page.
 */
public interface HasMoreInfoProvider {

    /**
     * @return true if there is more data to load
     */
    boolean hasMore();
}
