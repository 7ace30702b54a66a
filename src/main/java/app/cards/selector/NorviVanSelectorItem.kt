/*
 * Holds the alias, PAN, url, card type and id of one selectable card entry.
 */
package app.cards.selector

import com.calnono.one.domain.type.cards.CardTypeModel

data class NorviVanSelectorItem(
    val alias:String,
    val pan:String,
    val url:String,
    val cardType: CardTypeModel,
    val cardId:String
)
