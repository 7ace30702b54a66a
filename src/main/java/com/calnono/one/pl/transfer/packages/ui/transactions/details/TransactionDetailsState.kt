/*
 * Lists the outcomes a transaction details consumer can receive: a full list, a list with one
 * position to update, an error type, or nothing.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.details

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import app.transaction.details.PackageTransactionDetailsItem

sealed class TransactionDetailsState {
    data class LoadedTransactionsList(val transactionDetailsList: List<PackageTransactionDetailsItem>) : TransactionDetailsState()
    /**
     * The whole transactionDetailsList is sent again, and position is the index into it of the
     * item to update.
     */
    data class UpdateItem(val transactionDetailsList: List<PackageTransactionDetailsItem>, val position: Int) : TransactionDetailsState()
    data class Error(val type: PackageErrorWithType) : TransactionDetailsState()
    object Empty : TransactionDetailsState()
}
