/*
 * Navigation events for the basket transaction list: an Initial value, moving a given transaction,
 * opening details for a selected key id, and going back.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import packages.model.TransactionItemModel

sealed class BasketNavigationEvent {
    object Initial : BasketNavigationEvent()
    data class MoveTransaction(val transactionItemModel: TransactionItemModel) : BasketNavigationEvent()
    data class OpenTransactionsDetailsFragment(val selectedKeyId: Long) : BasketNavigationEvent()
    object Back : BasketNavigationEvent()
}
