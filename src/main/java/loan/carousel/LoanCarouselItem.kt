/*
 * Carousel entry for one loan, holding display text, an amount, optional repayment figures and
 * mutable detail, selection and scrolling state.
 */
package loan.carousel

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem
import java.util.Date

data class LoanCarouselItem(
    override val id: String,
    val description: String,
    val alias: String,
    val amountModel: AmountModel,
    val overdueAmount: Pair<CharSequence, CharSequence>? = null,
    val tag: String,
    var detail: LoanCarouselItemDetails? = null,
    var isSelected: Boolean = false,
    var isScrolling: Boolean = false,
    val remainingDays: Int? = null,
    val monthlyRepayment: Pair<CharSequence, CharSequence>? = null,
    val amountRepaid: Pair<CharSequence, CharSequence>? = null,
    val nextPaymentDate: Pair<CharSequence, Date>? = null,
    val isHidden: Boolean? = null
) : CarouselItem, Identifiable {
    /**
     * Equality compares only id and alias, so items that differ in amount, detail or the selected
     * and scrolling flags still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoanCarouselItem

        if (id != other.id) return false
        if (alias != other.alias) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The hash combines the same two fields with the multiplier 31, which keeps it consistent
        // with equals.
        result = 31 * result + alias.hashCode()
        return result
    }
}
