/*
 * The four states of the transactions list screen: loading, an error carrying its typed cause,
 * empty, or a list of content items to show.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import transactions2.PackageTransactionContentItem

sealed class PackageTransactionsListState {
    object Loading : PackageTransactionsListState()
    data class Error(val type: PackageErrorWithType) : PackageTransactionsListState()
    object Empty : PackageTransactionsListState()
    data class PackageTransactionsList(val packageList: List<PackageTransactionContentItem>) : PackageTransactionsListState()
}
