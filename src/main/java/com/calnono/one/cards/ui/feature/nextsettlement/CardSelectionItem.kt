/*
 * Either a dropdown selector or a switch for choosing a card, each carrying its own total amount,
 * which is exposed through the shared totalAmount property.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import carddropdown.CardDropDownMenuItem
import carddropdown.CardsSwitchItem

sealed interface CardSelectionItem {
    val totalAmount: CharSequence

    data class CardSelector(
        val cardDropDownMenuItem: CardDropDownMenuItem,
        override val totalAmount: CharSequence
    ) : CardSelectionItem

    data class CardSwitch(
        val cardsSwitchItem: CardsSwitchItem,
        override val totalAmount: CharSequence
    ) : CardSelectionItem
}
