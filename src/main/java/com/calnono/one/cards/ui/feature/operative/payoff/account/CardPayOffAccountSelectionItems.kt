/*
 * Holds the account selection screen state; the defaults mean loading, with no card, accounts or
 * selection.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.account

data class CardPayOffAccountSelectionItems(
    val card: CardSelectedItem? = null,
    val accounts: List<SelectionItem> = listOf(),
    val selectedAccountId: String? = null,
    val isLoading: Boolean = true,
)
