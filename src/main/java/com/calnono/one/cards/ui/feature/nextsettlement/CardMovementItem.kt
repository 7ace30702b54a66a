/*
 * Holds one movement row's date, name and amount as display text.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

data class CardMovementItem(
    val date: CharSequence,
    val movementName: CharSequence,
    val movementAmount: CharSequence
)
