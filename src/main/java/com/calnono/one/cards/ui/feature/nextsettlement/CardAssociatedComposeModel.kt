/*
 * Pairs an optional selected-card item with the state of its movements list.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

data class CardAssociatedComposeModel(
    val cardAssociatedItem: CardSelectionItem?,
    val cardMovementsModelCompose: CardMovementsModel
)
