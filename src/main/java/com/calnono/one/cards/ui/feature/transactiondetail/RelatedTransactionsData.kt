/*
 * Groups a transaction list into a single value.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import card.model2.CardTransactionModel

/**
 * The list may be empty.
 */
data class RelatedTransactionsData(
    val cardTransactionModelList: List<CardTransactionModel>
)
