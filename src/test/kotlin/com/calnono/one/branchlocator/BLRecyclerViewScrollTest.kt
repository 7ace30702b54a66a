/*
 * Drives BLRecyclerViewScroll by hand on a bare RecyclerView, with no adapter or layout, and
 * records each call to its BLOnHorizontalScroll listener in order.
 */
package com.calnono.one.branchlocator

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BLRecyclerViewScrollTest {

    @Test
    fun `no-scroll is reported only when the list is back at its start`() {
        val calls = mutableListOf<String>()
        val scroll = BLRecyclerViewScroll(object : BLOnHorizontalScroll {
            override fun onNoScroll() { calls += "none" }
            override fun onScrolling() { calls += "scrolling" }
        })
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        // The dx values add up to 30 after the first idle and to 0 after the second; the exact
        // expected list allows one scrolling call and one none call in all, with none coming only
        // once the offset is back at 0.
        scroll.onScrolled(list, 30, 0)
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        scroll.onScrolled(list, -30, 0)
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf("scrolling", "none"), calls)
    }
}
