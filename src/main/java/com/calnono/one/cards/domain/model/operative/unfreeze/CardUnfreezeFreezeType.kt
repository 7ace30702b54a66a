/*
 * The two card states, on and off, used by the unfreeze operation.
 */
package com.calnono.one.cards.domain.model.operative.unfreeze

enum class CardUnfreezeFreezeType {
    CARD_ON, CARD_OFF
}
