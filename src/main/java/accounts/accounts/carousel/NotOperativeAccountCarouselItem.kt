/*
 * Carousel item for a non-operative account. It holds the fields the factory copies plus mutable
 * selection, scrolling and focus-request state. Focus request starts true, and each update method
 * only overwrites its matching field.
 */
package accounts.carousel

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class NotOperativeAccountCarouselItem(
    override val id: String,
    override var availableBalance: AmountModel?,
    override val alias: String?,
    val isHidden: Boolean? = null,
    val iban: IbanModel,
    override var isSelected: Boolean = false,
    var isScrolling: Boolean = false,
    var needRequestFocus: Boolean = true
) : AccountCarouselItem {

    override fun updateScrolling(scrolling: Boolean) {
        isScrolling = scrolling
    }

    override fun updateNeedRequestFocus(needRequestFocus: Boolean) {
        this.needRequestFocus = needRequestFocus
    }
}
