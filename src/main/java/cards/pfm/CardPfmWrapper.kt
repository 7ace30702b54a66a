/*
 * Pairs a card identifier with its card type.
 */
package cards.pfm

import com.calnono.one.domain.type.cards.CardTypeModel

data class CardPfmWrapper(
    val id: String,
    val cardType: CardTypeModel,
)
