/*
 * Five ways of entering limits editing: transfers, single card, inactive card, all cards, BLIK.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.entrances.model

enum class LimitsEntranceType {
    TRANSFER_LIMITS,
    SINGLE_CARD_LIMITS,
    SINGLE_INACTIVE_CARD_LIMITS,
    CARDS_LIMITS,
    BLIK_LIMITS;
}
