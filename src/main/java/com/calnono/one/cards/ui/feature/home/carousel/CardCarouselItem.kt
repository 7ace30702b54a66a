package com.calnono.one.cards.ui.feature.home.carousel

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.id.Identifiable
import filteritems.CarouselItem
import java.util.Date

/**
 * Base interface for card carousel items.
 */
interface CardCarouselItem : CarouselItem, Identifiable {
    override val id: String
    val cardState: CardState
    /**
     * alias, imageUrl, expirationDate and popupMessageID may be null; pan never is.
     */
    val alias: String?
    val pan: String
    val imageUrl: String?
    val expirationDate: Date?
    val isSelected: Boolean
    /**
     * These flags are read-only; selection and scrolling change only through the copying methods
     * below.
     */
    val isEnabledStatusTag: Boolean
    val isEnabledCvvPan: Boolean
    val isPanIconDisplayed: Boolean
    val isHidden: Boolean
    val popupMessageID: String?

    /**
     * Creates a copy of the item with the specified selected state.
     */
    fun withSelected(selected: Boolean): CardCarouselItem

    /**
     * Creates a copy of the item with the specified scrolling state.
     */
    fun withScrolling(scrolling: Boolean): CardCarouselItem
}
