/*
 * Handles the first page of a category transactions request by replacing the filter state's
 * transactions, not appending to them. On success it rebuilds transactionTypes, and builds a new
 * transactionList from the response totals over that list. It then sends NavigateBack and emits
 * IdleTransactions. On failure it sends a dismissal error and emits idle before returning early.
 * Both paths emit idle, so loading always ends.
 */
package com.calnono.one.torladex.ui.feature

import app.core.result.Result2
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel.Event
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel.LoadState
import torladex.state.TorlaDexFilterState
import sysafen.TorlaDexCategoryTransactionsListModel as TorlaDexCategoryTransactionsList
import products.sync.ProductsSyncResult

internal suspend inline fun TorlaDexContainerViewModel.handleCategoryTransactionsResult(
    wrapper: TorlaDexFilterState,
    result: Result2<TorlaDexCategoryTransactionsList, ProductsSyncResult>
) = with(eventChannel) {
    when (result) {
        is Result2.Success -> {
            val transactionsList = result.data

            // Clearing drops earlier results, so a new query never mixes with old pages; the
            // next-page handler relies on this to append.
            wrapper.transactionTypes.clear()
            transactionsList.data.forEach {
                // Without transaction splitting enabled, child movements are dropped
                val item = if (settingsStore.getBoolean("enabledTorlaDexDivideTransaction")) {
                    it
                } else {
                    it.copy(childrenMovements = emptyList())
                }
                wrapper.transactionTypes.add(item)
            }

            wrapper.transactionList = TorlaDexCategoryTransactionsList(
                transactionsList.transactionsTotal,
                transactionsList.amountTotal,
                wrapper.transactionTypes
            )
            send(Event.NavigateBack)
        }
        is Result2.Failure -> {
            send(Event.ErrorEvent.Dismissed)
            // The idle emit at the end is skipped by this return, so it is repeated here.
            loadStateFlow.emit(LoadState.IdleTransactions)
            return@with
        }
    }
    loadStateFlow.emit(LoadState.IdleTransactions)

    val totalItems = wrapper.transactionList.run { this?.data?.size ?: 0 }
    val requestTotalItems = wrapper.transactionList.run { this?.transactionsTotal ?: 0 }
    // The same count check decides whether more pages remain: fewer loaded than transactionsTotal
    // sends Exit, otherwise Login.
    if (totalItems < requestTotalItems) send(Event.Exit) else send(Event.Login)
}
