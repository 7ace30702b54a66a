package com.zennotor.vcc.android.view.chat.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more (older) items when the user scrolls up to the first item of the list. It asks
 * once per arrival at the top; leaving the top arms it again. While locked it asks for nothing.
 * The RecyclerView must have a LinearLayoutManager by the time it scrolls.
 */
class LoadMoreRVHelper(
    recyclerView: RecyclerView,
    private val onLoadMore: () -> Unit,
) {

    private var locked = false
    private var atTop = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                if (firstVisible != 0) {
                    atTop = false
                    return
                }
                // Only an upward scroll reaches the top by the user's hand; a list that starts
                // at the top does not ask.
                if (dy < 0 && !atTop) {
                    atTop = true
                    if (!locked) onLoadMore()
                }
            }
        })
    }

    fun lock() {
        locked = true
    }

    fun unlock() {
        locked = false
    }
}
