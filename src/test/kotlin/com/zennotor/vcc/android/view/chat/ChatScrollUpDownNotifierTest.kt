/*
 * Builds a 20-item RecyclerView whose layout manager reports a last visible position the test
 * controls, and calls the notifier's onScrolled directly after each change. The positions 17, 16,
 * 16 and 17 must give one scroll-up report and then one scroll-down report. So the notifier
 * reports only when the distance from the end crosses its limit, not on every call.
 */
package com.zennotor.vcc.android.view.chat

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scrolling the chat 4 or more messages above its end is reported once, and coming back once. */
@RunWith(RobolectricTestRunner::class)
class ChatScrollUpDownNotifierTest {

    @Test
    fun crossingTheLimitIsReportedOnceEachWay() {
        val context = RuntimeEnvironment.getApplication()
        // 19 is the last index of the 20 items, so the list starts at its end.
        var lastVisible = 19
        val list = RecyclerView(context).apply {
            // Overriding findLastVisibleItemPosition sets the position without any layout or real
            // scrolling.
            layoutManager = object : LinearLayoutManager(context) { override fun findLastVisibleItemPosition() = lastVisible }
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 20
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
        }
        val heard = mutableListOf<String>()
        val notifier = ChatScrollUpDownNotifier(list).apply {
            scrollListener = object : ChatScrollUpDownNotifier.OnRecyclerViewOffsetListener {
                override fun onScrollUp() { heard += "up" }
                override fun onScrollDown() { heard += "down" }
            }
        }

        // Item count minus last visible: 17 gives 3, below the limit, silent; 16 gives 4, up; 16
        // again, no change, silent; 17 gives 3, down. The dx and dy values are zero.
        listOf(17, 16, 16, 17).forEach { lastVisible = it; notifier.onScrolled(list, 0, 0) }

        // One report each way, in crossing order.
        assertEquals(listOf("up", "down"), heard)
    }
}
