/*
 * Infinite list loader: the caller sets hasMore, and loadMore runs the given action.
 */
package com.dorrebex.android.toolkit.adapters.infinite

import com.dorrebex.android.base.interfaces.VoidAction

class SimpleOnInfiniteListLoader(private val loadMore: VoidAction) : OnInfiniteListLoader {
    var hasMore = false
    override fun hasMore() = hasMore
    override fun loadMore() = loadMore.execute()
}
