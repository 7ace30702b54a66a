/*
 * Header content in two shapes: an associated card identified by contractPK, or a single card with
 * an alias and an image URL.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

sealed interface SettlementHeaderItem {
    data class AssociatedCard(
        val date: String,
        val amount: CharSequence,
        val contractPK: String
    ) : SettlementHeaderItem

    data class SingleCard(
        val date: String,
        val amount: CharSequence,
        val alias: String,
        val urlImageCard: String
    ) : SettlementHeaderItem
}
