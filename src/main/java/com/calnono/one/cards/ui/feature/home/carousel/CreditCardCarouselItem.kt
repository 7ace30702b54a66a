/*
 * Immutable carousel entry for a credit card that carries the shared CardCarouselItem fields plus
 * balance, available, limit and pending amounts. Its two updaters return changed copies, leaving
 * the original unchanged.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import app.cards.model.PendingAmountState
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * Only id, pan, cardState and the three flags without defaults, plus the four amount fields, must
 * be given; amounts may be null.
 */
data class CreditCardCarouselItem(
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
    val currentBalance: AmountModel?,
    val availableAmount: AmountModel?,
    val creditLimitAmount: AmountModel?,
    val pendingAmount: PendingAmountState?,

    ) : CardCarouselItem {
    /**
     * Keeps the concrete type, so callers working through CardCarouselItem still get a
     * CreditCardCarouselItem with the amounts intact.
     */
    override fun withScrolling(isScrolling: Boolean): CreditCardCarouselItem {
        return copy(isScrolling = isScrolling)
    }

    /**
     * copy changes only isSelected; every other field, isScrolling included, carries over.
     */
    override fun withSelected(isSelected: Boolean): CreditCardCarouselItem {
        return copy(isSelected = isSelected)
    }
}
