/*
 * Holds the data for one loan carousel item, keyed by an id that satisfies Identifiable.
 */
package loan.carousel

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import loan.model.LoanSubType

/**
 * Every field except id defaults to null. Each Pair holds two CharSequence values. Equality and
 * copy cover all thirteen constructor properties.
 */
data class LoanCarouselItemDetailsCompose(
    override val id: String,
    val startDate: String? = null,
    val endDate: String? = null,
    val disposedAmount: AmountModel? = null,
    val subType: LoanSubType? = null,
    val status: LoanStatus? = null,
    val showCarouselProgressIndicator: Boolean? = null,
    val showCarouselStartAndEndDates: Boolean? = null,
    val totalRepayment: Pair<CharSequence, CharSequence>? = null,
    val regularOverpayment: Pair<CharSequence, CharSequence>? = null,
    val nextPaymentDate: Pair<CharSequence, CharSequence>? = null,
    val monthlyRepayment: Pair<CharSequence, CharSequence>? = null,
    val totalArrears: Pair<CharSequence, CharSequence>? = null
) : Identifiable
