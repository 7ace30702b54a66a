/*
 * Holds the texts and amount shown on a related transaction card.
 */
package com.calnono.one.ui.compose.card

import figures.FiguresData

data class RelatedTransactionItemData(
    val title: String,
    val related: String,
    val transactionAmount: FiguresData,
    val transactionDate: String
)
