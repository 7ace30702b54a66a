package com.calnono.one.funds.ui.feature.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.pagination.EndlessScrollListener

/**
 * Scroll endless listener controller extension to detect loading more data.
 *
 *  @param seeMoreAction action invoked when loading more can be triggered.
 *  @param layoutManager the layout manager of the list.
 */
class SeeMoreScrollListener(
    private val seeMoreAction: (() -> Unit)?,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
    /**
     * The constructor casts the layout manager, so a null or non-linear one fails at construction.
     * A null action ignores load triggers.
     */
    override fun onLoadMore() {
        seeMoreAction?.invoke()
    }
}
