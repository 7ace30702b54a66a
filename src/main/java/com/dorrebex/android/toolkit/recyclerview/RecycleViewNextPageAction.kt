/*
 * Moves a RecyclerView that uses a LinearLayoutManager to the item after the first completely
 * visible one, wrapping back to the start after the last item. Any other layout manager, or no
 * fully visible item, does nothing.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrebex.android.base.interfaces.ValueAction

internal object RecycleViewNextPageAction : ValueAction<RecyclerView> {

    override fun execute(viewPager: RecyclerView) {
        val firstItemPosition = (viewPager.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
        if (firstItemPosition < 0) {
            return
        }
        // With 1 item, the last index is 0 and nothing scrolls. With 5 items and item 4 first,
        // scrolling wraps to 0.
        val lastItemPosition = viewPager.adapter?.itemCount?.minus(1)?.also { if (it == 0) return } ?: return
        when (firstItemPosition < lastItemPosition) {
            true -> viewPager.smoothScrollToPosition(firstItemPosition + 1)
            else -> viewPager.smoothScrollToPosition(0)
        }
    }
}
