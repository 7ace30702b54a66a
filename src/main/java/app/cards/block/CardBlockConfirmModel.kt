/*
 * Values for a card block confirmation; description is the only property that can be reassigned.
 */
package app.cards.block

import com.calnono.one.cards.domain.model.operative.block.CardType

data class CardBlockConfirmModel(
    val isEditable: Boolean,
    val absoluteUrl: String,
    val alias: String,
    val type: CardType,
    val shortPan: String,
    var description: CharSequence
)
