/*
 * Two card switch targets, one turning the card on and one turning it off.
 */
package com.calnono.one.domain.type.cards

enum class CardOnOffType {
    TO_CARD_ON, TO_CARD_OFF
}
