/*
 * Lists the states and events that the transactions edit list screen can be sent, as a sealed
 * hierarchy so that a when over it can be exhaustive. The objects carry no data, and the data
 * classes carry lists, counters and flags.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.edit

import app.packages.transactions.PackageTransactionsEditItem
import packages.model.TransactionItemModel
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed class PackageTransactionsEditState {
    object ShowLoading : PackageTransactionsEditState()
    object HideLoading : PackageTransactionsEditState()
    object NavigateBack : PackageTransactionsEditState()
    object Dismiss : PackageTransactionsEditState()
    data class Error(val type: PackageErrorWithType) : PackageTransactionsEditState()
    data class DisplayConfirmDialog(val transactions: List<PackageTransactionsEditItem>) : PackageTransactionsEditState()
    /**
     * Carries the full item list together with the selection count and whether delete should be
     * enabled. forceRefresh is a flag separate from the list contents.
     */
    data class LoadedPackagesList(
        val packageList: List<PackageTransactionsEditItem>,
        val selectedCount: Int,
        val forceRefresh: Boolean,
        val deleteButtonEnable: Boolean
    ) : PackageTransactionsEditState()
    data class MoveTransactions(val packages: List<TransactionItemModel>) : PackageTransactionsEditState()

    /**
     * Updates only the counter and the delete-button flag, without resending the list.
     */
    data class UpdateSelectedCounter(
        val selected: Int,
        val deleteButtonEnable: Boolean
    ) : PackageTransactionsEditState()
    /**
     * Counts successful and failed deletions separately; CloseScreenAfterDelete carries the same
     * pair of counts.
     */
    data class TransactionsDeleted(val success: Int, val fail: Int) : PackageTransactionsEditState()
    data class CloseScreenAfterDelete(val success: Int, val fail: Int) : PackageTransactionsEditState()
}
