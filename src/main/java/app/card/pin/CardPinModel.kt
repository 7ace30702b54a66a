/*
 * Holds a card's PIN with an optional alias and card image.
 */
package app.card.pin

import com.calnono.one.domain.model.image.CardImageModel

data class CardPinModel(
    val pin: String,
    val alias: String?,
    val imageModel: CardImageModel?
)
