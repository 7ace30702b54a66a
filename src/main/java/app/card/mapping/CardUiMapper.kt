/*
 * Converts a CardModel into the ChargeCardCarouselItem shown in a card carousel. createUIModel
 * accepts only ChargeCardModel and passes it to mapCard, which copies the card's fields and the
 * display flags onto the item. Any other CardModel subtype throws ClassCastException.
 */
package app.card.mapping

import app.cards.model.CardModel
import cards.carousel.ChargeCardCarouselItem
import cards.model.ChargeCardModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.cardui.CardUIModelFactory

@ContributesBinding(scope = AppScope::class)
class CardUiMapper : CardUIModelFactory {
    /**
     * imageUrl takes the image's absoluteUrl, or null when card.image is null. The id, alias, pan,
     * expirationDate and cardState fields copy straight across.
     */
    private fun mapCard(
        card: ChargeCardModel,
        isEnabledStatusTag: Boolean,
        isEnabledCvvPan: Boolean,
        isSelectedCard: Boolean,
        isPanIconDisplayed: Boolean
    ): ChargeCardCarouselItem =
        ChargeCardCarouselItem(
            id = card.id,
            alias = card.alias,
            pan = card.pan,
            expirationDate = card.expirationDate,
            imageUrl = card.image?.absoluteUrl,
            cardState = card.cardState,
            isSelected = isSelectedCard,
            isEnabledStatusTag = isEnabledStatusTag,
            isEnabledCvvPan = isEnabledCvvPan,
            isPanIconDisplayed = isPanIconDisplayed,
            popupMessageID = null
        )


    /**
     * The flags keep their meaning through mapCard. For example, isSelectedCard = true gives
     * isSelected = true on the item.
     */
    override fun createUIModel(
        cardModel: CardModel,
        isEnabledStatusTag: Boolean,
        isEnabledCvvPan: Boolean,
        isSelectedCard: Boolean,
        isPanIconDisplayed: Boolean,
        popupMessageID: String?
    ): ChargeCardCarouselItem =
        when (cardModel) {
            is ChargeCardModel ->
                mapCard(cardModel, isEnabledStatusTag, isEnabledCvvPan, isSelectedCard, isPanIconDisplayed)

            else -> throw ClassCastException()
        }
}
