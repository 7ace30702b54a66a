/*
 * Describes a prepaid card for the carousel: the shared card fields plus main, spent and available
 * amounts. Selection, scrolling, hidden state and popup id have defaults, so callers may omit
 * them.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class PrepaidCardCarouselItem(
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
    val mainAmount: AmountModel?,
    val spentAmount: AmountModel?,
    val availableAmount: AmountModel?
) : CardCarouselItem {
    /**
     * Both helpers use the data class copy, so withSelected(true) returns a new item that differs
     * only in isSelected and leaves the original unchanged.
     */
    override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    override fun withScrolling(scrolling: Boolean) = copy(isScrolling = scrolling)
}
