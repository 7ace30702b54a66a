/*
 * Handles the result of loading another page of category transactions: on success it appends the
 * page to the filter state's list and rebuilds the UI items from it; on failure it emits an API
 * error event.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import kotlinx.coroutines.flow.update
import mapper.toTransactionListItems
import products.sync.ProductsSyncResult
import app.core.result.Result2 as Result
import torladex.state.TorlaDexFilterState
import sysafen.TorlaDexCategoryTransactionsListModel as TorlaDexCategoryTransactionsList

internal suspend fun TorlaDexCategoryTransactionViewModel.handleNextPageResult(
    wrapper: TorlaDexFilterState,
    result: Result<TorlaDexCategoryTransactionsList, ProductsSyncResult>
) {
    when (result) {
        is Result.Success -> {


            // The flag is read for each transaction; while it is off, each item is copied with an
            // empty childrenMovements list.
            val movementList =
                result.data.data.map { transaction ->
                    if (this.staticAppConfig.getBoolean("enabledTorlaDexDivideTransaction").not()) {
                        transaction.copy(
                            childrenMovements = listOf()
                        )
                    } else {
                        transaction
                    }
                }.toMutableList()


            // Copies the existing list so the new page lands after the pages already loaded; if
            // the filter state holds no list, cont is null and this page is discarded.
            var cont =
                wrapper.transactionList?.data?.toMutableList()

            cont?.addAll(movementList)

            if (cont != null) {
                wrapper.transactionList =
                    wrapper.transactionList?.copy(data = cont)
            }
            // Items are rebuilt from the whole accumulated list, not only the new page, and the
            // next-page loading indicator is hidden.
            wrapper.transactionList?.data?.let { movementList ->
                transactionState.update {
                    it.copy(
                        showLoadingNextPage = false,
                        items = movementList.toTransactionListItems(
                            infoWrapper = this.infoWrapper,
                            torlaDexConfiguration = this.torlaDexConfig.configuration(),
                            coreConfiguration = this.coreConfig.configuration(),
                            isSearchWriteMode = false,
                            showRightSperator = false,
                            timeManager = this.timeManager,                        )
                    )
                }
            }

        }

        is Result.Failure -> {
            events.emit(TorlaDexCategoryTransactionViewModel.TransactionEvent.ApiError)
        }
    }
}
