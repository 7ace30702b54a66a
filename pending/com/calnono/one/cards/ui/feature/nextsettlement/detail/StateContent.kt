/*
 * Picks the header for the model's headerItem: SingleCardHeader for a single card,
 * AssociatedCardHeader for an associated card, and nothing when headerItem is null.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import androidx.compose.runtime.Composable
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementComposeModel
import com.calnono.one.cards.ui.feature.nextsettlement.SettlementHeaderItem

internal class StateContent(private val model: CardNextSettlementComposeModel) {

    @Composable
    fun Content() {
        when (val headerItem = model.headerItem) {
            is SettlementHeaderItem.SingleCard ->
                SingleCardHeader(headerItem)
            is SettlementHeaderItem.AssociatedCard ->
                AssociatedCardHeader(headerItem)
            null -> {}
        }
    }
}
