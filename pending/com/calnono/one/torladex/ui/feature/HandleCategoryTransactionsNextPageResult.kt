/*
 * Appends another page of category transactions to the filter state and then reports whether more
 * remain. On success, each item goes into wrapper.transactionTypes, and the existing
 * transactionList is rebuilt over that list. On failure it sends a dismissal error and returns
 * before the page check. Afterwards it compares the loaded count with the server total.
 */
package com.calnono.one.torladex.ui.feature

import app.core.result.Result2
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel.Event
import torladex.state.TorlaDexFilterState
import sysafen.TorlaDexCategoryTransactionsListModel as TorlaDexCategoryTransactionsList
import products.sync.ProductsSyncResult

internal suspend inline fun TorlaDexContainerViewModel.handleCategoryTransactionsNextPageResult(
    wrapper: TorlaDexFilterState,
    result: Result2<TorlaDexCategoryTransactionsList, ProductsSyncResult>
) = with(eventChannel) {
    when (result) {
        is Result2.Success -> {
            val transactionsList = result.data
            // Items are appended without clearing, so this must follow the first-page handler,
            // which resets the list.
            transactionsList.data.forEach {
                // Without transaction splitting enabled, child movements are dropped
                val item = if (settingsStore.getBoolean("enabledTorlaDexDivideTransaction")) {
                    it
                } else {
                    it.copy(childrenMovements = emptyList())
                }
                wrapper.transactionTypes.add(item)
            }

            // A null transactionList stays null, so the appended items then live only in
            // transactionTypes.
            wrapper.transactionList = wrapper.transactionList?.let {
                it.copy(data = wrapper.transactionTypes)
            }
        }
        is Result2.Failure -> {
            send(Event.ErrorEvent.Dismissed)
            return@with
        }
    }

    val totalItems = wrapper.transactionList.run { this?.data?.size ?: 0 }
    val requestTotalItems = wrapper.transactionList.run { this?.transactionsTotal ?: 0 }
    // With 20 of 45 loaded it sends Exit, and with 45 of 45 it sends Login; a null list gives 0 <
    // 0, so Login.
    if (totalItems < requestTotalItems) send(Event.Exit) else send(Event.Login)
}
