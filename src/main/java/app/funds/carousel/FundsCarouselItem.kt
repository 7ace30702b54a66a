/*
 * UI model for one fund carousel card. The holder reads the mutable isSelected, needRequestFocus
 * and isScrolling flags during binds and payload updates.
 */
package app.funds.carousel

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import fund.FundsSubType
import filteritems.CarouselItem

data class FundsCarouselItem(
    override val id: String,
    val alias: String,
    val number: String,
    val amount: AmountModel,
    val subType: FundsSubType?,
    val profitability: Float? = null,
    val profitabilityAmount: AmountModel? = null,
    val tag: CharSequence? = null,
    val viewTag: String,
    var isSelected: Boolean = false,
    var needRequestFocus: Boolean = false,
    var isScrolling: Boolean = false,
    val isHidden: Boolean? = null
) : CarouselItem, Identifiable {

    /**
     * Replaces the generated equality, so items with the same id and alias are equal even when
     * their amount, tags or flags differ. The class check rejects subclasses, and hashCode uses
     * the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) {
            return false
        }

        return id == (other as FundsCarouselItem).id && alias == other.alias
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + alias.hashCode()

        return result
    }
}
