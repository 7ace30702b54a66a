/*
 * Advances a ViewPager one page with smooth scrolling, wrapping from the last page to the first.
 * Without an adapter it does nothing.
 */
package com.dorrebex.android.toolkit.viewpager

import androidx.viewpager.widget.ViewPager
import com.dorrebex.android.base.interfaces.ValueAction

object NextPageAction : ValueAction<ViewPager> {

    override fun execute(value: ViewPager) {
        val viewPager = value
        val currentPageIndex = viewPager.currentItem
        viewPager.adapter?.also { adapter ->
            val lastPageIndex = adapter.count - 1
            // A single page leaves the pager as is. Zero pages give -1 here and fall through to
            // setCurrentItem(0).
            if (lastPageIndex == 0) {
                return
            }
            if (currentPageIndex < lastPageIndex) {
                viewPager.setCurrentItem(currentPageIndex + 1, true)
            } else {
                // Wraps around to the first page
                viewPager.setCurrentItem(0, true)
            }
        }
    }
}
