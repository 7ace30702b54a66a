/*
 * Calls onScrollUp once when the last visible row moves to SCROLL_ITEMS rows before the end or
 * earlier, and onScrollDown once when it moves back past that mark. isCrossed remembers which side
 * was last reported, so each crossing gives one callback. start and stop add and remove this
 * object as the RecyclerView's scroll listener.
 */
package com.zennotor.vcc.android.view.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatScrollUpDownNotifier(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    var scrollListener: OnRecyclerViewOffsetListener? = null

    /**
     * Cast at construction, so the RecyclerView needs a LinearLayoutManager set before this object
     * is created, or the constructor throws.
     */
    private val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    private var recyclerViewState = RecyclerView.SCROLL_STATE_IDLE

    private var isCrossed: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val limitReached = isOffsetCrossed()
        if (limitReached && !isCrossed) {
            scrollListener?.onScrollUp()
            isCrossed = true
            return
        }
        if (!limitReached && isCrossed) {
            scrollListener?.onScrollDown()
            isCrossed = false
            return
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        recyclerViewState = newState
        // At the bottom, where no further downward scroll is possible, isCrossed is reset without
        // calling onScrollDown.
        if (!this.recyclerView.canScrollVertically(BOTTOM_DIRECTION)) {
            isCrossed = false
        }
    }

    /**
     * Example: 20 items with offset 0 give a limit of 16, so the check holds while the last
     * visible index is 16 or less. A larger offset lowers the limit, and with no adapter the limit
     * is 0.
     */
    fun isOffsetCrossed(offset: Int = 0): Boolean {
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val adapter = recyclerView.adapter
        return lastVisibleItem <= if (adapter != null) adapter.itemCount - SCROLL_ITEMS - offset else 0
    }

    fun start() {
        recyclerView.addOnScrollListener(this)
    }

    fun stop() {
        recyclerView.removeOnScrollListener(this)
    }

    interface OnRecyclerViewOffsetListener {
        fun onScrollUp()
        fun onScrollDown()
    }

    companion object {
        private const val SCROLL_ITEMS = 4
        private const val BOTTOM_DIRECTION = 1
    }
}
