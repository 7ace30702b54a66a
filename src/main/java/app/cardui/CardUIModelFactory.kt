/*
 * Extension point for card types that the mapper does not handle itself. createUIModel builds
 * their carousel item, and imageFor supplies the header amount and image key.
 */
package app.cardui

import app.cards.model.CardModel
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselItem
import com.calnono.one.domain.model.common.AmountModel

interface CardUIModelFactory {
    fun createUIModel(
        cardModel: CardModel,
        isEnabledStatusTag: Boolean,
        isEnabledCvvPan: Boolean,
        isSelectedCard: Boolean,
        isPanIconDisplayed: Boolean,
        popupMessageID: String? = null
    ): CardCarouselItem

    /**
     * This default gives no amount, which makes the header text empty.
     */
    fun imageFor(cardModel: CardModel): Pair<AmountModel?, String> = null to ""
}
