/*
 * Lists every state the edit-list screen can be in: empty, loading, error, the loaded list,
 * selection updates, moves, completion and deletion results.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.edit

import baskettransactions.BasketTransaction
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import packages.model.TransactionItemModel

sealed class BasketTransactionsEditListState {
    object EmptyState : BasketTransactionsEditListState()

    object LoadingState : BasketTransactionsEditListState()

    data class Error(val type: PackageErrorWithType) : BasketTransactionsEditListState()

    /**
     * Carries the full list together with the selection count and whether the delete button is
     * enabled, so one emission describes the whole screen.
     */
    data class LoadedBasketTransactionsList(
        val basketList: List<BasketTransaction>,
        val selectedCount: Int,
        val forceRefresh: Boolean,
        val deleteButtonEnable: Boolean
    ) : BasketTransactionsEditListState()

    object IdleState : BasketTransactionsEditListState()

    data class MoveTransactions(
        val packages: List<TransactionItemModel>
    ) : BasketTransactionsEditListState()

    object DoneState : BasketTransactionsEditListState()

    /**
     * Holds the success and fail counts as two separate numbers.
     */
    data class TransactionsDeleted(val success: Int, val fail: Int) : BasketTransactionsEditListState()

    /**
     * Updates only the counter and the delete button, without resending the list.
     */
    data class UpdateSelectedCounter(
        val selected: Int,
        val deleteButtonEnable: Boolean
    ) : BasketTransactionsEditListState()
}
