/*
 * Immutable carousel model for one debit card. It adds a scrolling flag, a cash flag and three
 * optional amounts to the shared CardCarouselItem fields. The with methods return changed copies
 * and leave the receiver untouched.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class DebitCardCarouselItem(
    override val id: String,
    override val alias: String?,
    override val pan: String,
    override val expirationDate: Date?,
    override val imageUrl: String?,
    override val cardState: CardState,
    override val isSelected: Boolean = false,
    override val isEnabledStatusTag: Boolean,
    override val isEnabledCvvPan: Boolean,
    val isScrolling: Boolean = false,
    override val isPanIconDisplayed: Boolean,
    override val isHidden: Boolean = false,
    override val popupMessageID: String? = null,
    val isCash: Boolean = false,
    val totalSpent: AmountModel?,
    val debitLimitAmount: AmountModel?,
    val atmLimitAmount: AmountModel?
) : CardCarouselItem {

    /**
     * Because a data class compares isScrolling in equals, two items that differ only in this flag
     * are not equal.
     */
    override fun withScrolling(scrolling: Boolean): DebitCardCarouselItem =
        copy(isScrolling = scrolling)

    override fun withSelected(selected: Boolean): DebitCardCarouselItem =
        copy(isSelected = selected)
}
