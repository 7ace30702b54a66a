/*
 * Screen states for the basket transaction list: Loading, Error with a typed package error, Empty,
 * or a list of content items to show.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import app.basket.BasketTransactionContentItem
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed class BasketTransactionsListState {
    object Loading : BasketTransactionsListState()
    data class Error(val type: PackageErrorWithType) : BasketTransactionsListState()
    object Empty : BasketTransactionsListState()
    data class TransactionsList(val packageList: List<@JvmSuppressWildcards BasketTransactionContentItem>) : BasketTransactionsListState()
}
