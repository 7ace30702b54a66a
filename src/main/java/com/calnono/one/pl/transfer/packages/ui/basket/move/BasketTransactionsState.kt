/*
 * Models five exclusive states of the basket transaction list: Initial, Loading, Empty, Error
 * carrying a PackageErrorWithType (an alias of PackageErrorWithTypeModel), and BasketTransactions
 * holding adapter items.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.move

import app.basket2.BasketTransactionMoveAdapterItem
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

public sealed interface BasketTransactionsState {
    public data class BasketTransactions(val basketList: List<BasketTransactionMoveAdapterItem>) : BasketTransactionsState

    public object Empty : BasketTransactionsState

    public object Loading : BasketTransactionsState

    public data class Error(val type: PackageErrorWithType) : BasketTransactionsState

    public object Initial : BasketTransactionsState
}
