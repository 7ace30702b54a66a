/*
 * Describes the states of the basket transaction details screen: a loaded list, an update to one
 * item, loading, and a typed error.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.details

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import basket.transaction.details.BasketTransactionDetailsItem

sealed class BasketTransactionsDetailsState {

    data class LoadedTransactionsList(
        val transactionDetailsList: List<BasketTransactionDetailsItem>
    ) : BasketTransactionsDetailsState()

    /**
     * Sends the whole list along with the position of the changed item, so a single row can be
     * refreshed from it.
     */
    data class UpdateItem(
        val transactionDetailsList: List<BasketTransactionDetailsItem>,
        val position: Int
    ) : BasketTransactionsDetailsState()

    object Loading : BasketTransactionsDetailsState()

    data class Error(val type: PackageErrorWithType) : BasketTransactionsDetailsState()
}
