package com.dorrebex.android.toolkit.adapters.infinite;

/**
 * Triggers loading of the next page. Results arrive through the implementer.
 */
public interface NextPageLoader {

    /**
     * Loads the next page.
     */
    void loadMore();
}
