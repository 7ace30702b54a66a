/*
 * Tracks net horizontal scroll of a RecyclerView and reports to a BLOnHorizontalScroll listener.
 * onScrolled keeps a running sum of dx, and onScrollStateChanged reads that sum, so the two
 * callbacks share one counter.
 */
package com.calnono.one.branchlocator;

import androidx.recyclerview.widget.RecyclerView;

public class BLRecyclerViewScroll extends RecyclerView.OnScrollListener {

    private final BLOnHorizontalScroll bLOnHorizontalScroll;
    private int overallXScroll = 0;

    public BLRecyclerViewScroll(BLOnHorizontalScroll bLOnHorizontalScroll) {
        this.bLOnHorizontalScroll = bLOnHorizontalScroll;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 = idle, 2 = settling
        if (newState == 0 || newState == 2) {
            // Fires only when the running sum is back at zero. For example, after dx values of +30
            // and then -30 the sum is 0, so settling or stopping calls onNoScroll.
            if (overallXScroll == 0) {
                bLOnHorizontalScroll.onNoScroll();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        overallXScroll += dx;
        // Rightward movement always reports scrolling, but leftward movement reports only while
        // the sum stays positive. In the +30/-30 example, the -30 step leaves the sum at 0 and
        // reports nothing.
        if (dx > 0 || (dx < 0 && overallXScroll > 0)) {
            bLOnHorizontalScroll.onScrolling();
        }
    }
}
