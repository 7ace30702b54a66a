/*
 * Renders one transaction row in a lazy list: invoke passes the caller's LazyItemScope to
 * RenderItem, which draws the row themed with entryModel and sends the item's lp to onItemClick
 * when tapped.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.history.ui.GlobalHistoryItem
import app.history.ui.GlobalHistoryTransactionItem
import theme.FlameTheme

class GlobalHistoryEntryLazyItem(
    private val entryModel: FlameTheme,
    private val listItem: GlobalHistoryItem,
    private val onItemClick: (Long) -> Unit
) {

    @Composable
    fun LazyItemScope.RenderItem() {
        // Both casts throw unless listItem is a GlobalHistoryTransactionItem.
        GlobalHistoryListEntryView(
            theme = entryModel,
            item = listItem as GlobalHistoryTransactionItem,
            onClick = {
                onItemClick((listItem as GlobalHistoryTransactionItem).lp)
            }
        )
    }

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        scope.RenderItem()
    }
}
