/*
 * Renders a date header row in a lazy list: invoke passes the caller's LazyItemScope to
 * RenderItem.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.history.ui.GlobalHistoryDateItem
import app.history.ui.GlobalHistoryItem

class TransactionItemContent(
    private val item: GlobalHistoryItem
) {

    @Composable
    fun LazyItemScope.RenderItem() {
        // The cast throws unless item is a GlobalHistoryDateItem.
        GlobalHistoryListHeaderView(
            item = item as GlobalHistoryDateItem
        )
    }

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        scope.RenderItem()
    }
}
