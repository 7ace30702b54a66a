package com.calnono.one.branchlocator;

/**
 * Told by BLRecyclerViewScroll whether a horizontal list is scrolling or back at its start.
 */
public interface BLOnHorizontalScroll {

    void onNoScroll();

    void onScrolling();
}
