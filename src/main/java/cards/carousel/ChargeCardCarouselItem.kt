/*
 * Immutable charge card entry for the card carousel. It implements CardCarouselItem, and its
 * with-methods return changed copies.
 */
package cards.carousel

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselItem
import java.util.Date

data class ChargeCardCarouselItem(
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
    override val popupMessageID: String?
) : CardCarouselItem {
    /**
     * Data class copy keeps every other field and leaves the receiver unchanged. For example,
     * withScrolling(true) on sampleItem changes only isScrolling.
     */
    override fun withScrolling(scrolling: Boolean) = copy(isScrolling = scrolling)
    override fun withSelected(selected: Boolean) = copy(isSelected = selected)
}
