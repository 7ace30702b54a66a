/*
 * Offers a single card type, CHARGE, as a CardTypeModel implementation.
 */
package com.calnono.one.pl.domain.cards

import com.calnono.one.domain.type.cards.CardTypeModel

enum class PolandCardTypeModel : CardTypeModel {
    CHARGE
}
