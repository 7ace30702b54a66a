/*
 * Shared shape of carousel account items: an optional balance and alias, a mutable selection flag,
 * and setters for scrolling and focus-request state.
 */
package accounts.carousel

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem

interface AccountCarouselItem : CarouselItem, Identifiable {
    val availableBalance: AmountModel?
    val alias: String?

    var isSelected: Boolean

    fun updateScrolling(scrolling: Boolean)
    fun updateNeedRequestFocus(needRequestFocus: Boolean)
}
