/*
 * Loan carousel entry whose description and alias are AccessibleString values, whose next payment
 * date is held as text rather than a Date, and which adds an optional LoanStatus in
 * arrearsTagInfo.
 */
package loan.carousel

import com.calnono.flame.components.utils.AccessibleString
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem

/**
 * It does not override equals or hashCode, so the data class versions cover every constructor
 * field, including the mutable detail.
 */
data class LoanCarouselItemCompose(
    override val id: String,
    val description: AccessibleString,
    val alias: AccessibleString,
    val amountModel: AmountModel,
    val tag: String,
    val arrearsTagInfo: LoanStatus? = null,
    val overdueAmount: Pair<CharSequence, CharSequence>? = null,
    val monthlyRepayment: Pair<CharSequence, CharSequence>? = null,
    val amountRepaid: Pair<CharSequence, CharSequence>? = null,
    val nextPaymentDate: Pair<CharSequence, CharSequence>? = null,
    val isHidden: Boolean? = null,
    var detail: LoanCarouselItemDetailsCompose? = null
) : CarouselItem, Identifiable
