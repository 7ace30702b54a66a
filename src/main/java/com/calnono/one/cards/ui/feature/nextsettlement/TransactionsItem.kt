/*
 * One transaction row, with a plain-string name and a display-text amount.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

data class TransactionsItem(
    val transactionName: String,
    val transactionAmount: CharSequence
)
