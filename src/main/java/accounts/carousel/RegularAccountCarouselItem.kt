/*
 * Holds the data for one regular account card. The scrolling, focus and selection flags are
 * mutable and are changed through the interface's update methods.
 */
package accounts.carousel

import app.account2.AccountNameSource
import app.account2.AccountWithHoldingBalanceModel
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class RegularAccountCarouselItem(
    override val id: String,
    override val availableBalance: AmountModel?,
    override val alias: String?,
    val isHidden: Boolean? = null,
    val iban: IbanModel,
    val realBalance: AmountModel?,
    val overdraftBalance: AmountModel?,
    var ownershipType: AccountNameSource?,
    var accountWithHoldingBalanceModel: Pair<Boolean, AccountWithHoldingBalanceModel?>? = false to null,
    val showOverdraft: Boolean,
    override var isSelected: Boolean = false,
    var isScrolling: Boolean = false,
    var needRequestFocus: Boolean = true,
    val bankId: Int? = null
) : AccountCarouselItem {
    override fun updateScrolling(scrolling: Boolean) {
        isScrolling = scrolling
    }

    override fun updateNeedRequestFocus(needRequestFocus: Boolean) {
        this.needRequestFocus = needRequestFocus
    }

    /**
     * The hash is derived from the id and the IBAN model.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + iban.hashCode()

    override fun equals(other: Any?): Boolean {
        // Any object that is not a RegularAccountCarouselItem, including other carousel item
        // types, is unequal.
        val item = other as? RegularAccountCarouselItem ?: return false
        val id = this.id == item.id
        // Only the id and the joined IBAN text are compared. Two items with the same id and IBAN
        // are equal even if their balance, alias or selection differ.
        val iban = with(iban) { countryCode + checkDigits + codBban.orEmpty() } ==
                with(item.iban) { countryCode + checkDigits + codBban.orEmpty() }
        return id && iban
    }
}
