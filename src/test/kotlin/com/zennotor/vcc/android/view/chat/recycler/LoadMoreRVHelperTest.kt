/*
 * Lays out a 400 by 500 px RecyclerView holding 50 rows of 100 px and attaches a LoadMoreRVHelper
 * whose callback counts requests. The test scrolls down and back to the top three times. Only the
 * arrivals at the top while unlocked add a request: one at first, none while locked, one more
 * after unlock.
 */
package com.zennotor.vcc.android.view.chat.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadMoreRVHelperTest {

    private val recycler = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 50
        }
        // Measuring and laying out by hand gives the list a real size, so scrollBy moves it. With
        // 500 px showing 5 rows of 100, 50 rows leave 4500 px of scroll.
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 500)
    }

    private var requests = 0
    /**
     * Declared after recycler, so it is built around the list already laid out.
     */
    private val helper = LoadMoreRVHelper(recycler) { requests++ }

    /**
     * Down 2000, then up 1000 and 1000, which reaches offset 0. The extra 100 px asks to go past
     * the top, and the list stays there.
     */
    private fun scrollAwayAndBackToTop() {
        recycler.scrollBy(0, 2000)
        recycler.scrollBy(0, -1000)
        recycler.scrollBy(0, -1000)
        recycler.scrollBy(0, -100)
    }

    @Test
    fun reachingTheTopAsksForOlderItemsOncePerArrivalAndNotWhileLocked() {
        scrollAwayAndBackToTop()
        // Several scroll steps, but one arrival at the top, so one request.
        assertEquals(1, requests)

        helper.lock()
        scrollAwayAndBackToTop()
        // Locked, the same arrival asks for nothing.
        assertEquals(1, requests)

        helper.unlock()
        scrollAwayAndBackToTop()
        // Unlocking lets the next arrival count again.
        assertEquals(2, requests)
    }
}
