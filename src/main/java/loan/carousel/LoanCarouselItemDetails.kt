/*
 * Extra details for a loan carousel entry: optional dates, a disposed amount, a subtype, a status
 * and several paired display values.
 */
package loan.carousel

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import loan.carousel.LoanStatus as LoanStatusType
import loan.model.LoanSubType
import java.util.Date

/**
 * Every field except id defaults to null, so callers set only the values they have; status uses
 * LoanStatus through the import alias LoanStatusType.
 */
data class LoanCarouselItemDetails(
    override val id: String,
    val constitutionDate: Date? = null,
    val maturity: Date? = null,
    val disposedAmount: AmountModel? = null,
    val subType: LoanSubType? = null,
    val status: LoanStatusType? = null,
    val totalRepayment: Pair<CharSequence, CharSequence>? = null,
    val regularOverpayment: Pair<CharSequence, CharSequence>? = null,
    val nextPaymentDate: Pair<CharSequence, Date>? = null,
    val monthlyRepayment: Pair<CharSequence, CharSequence>? = null,
    val totalArrears: Pair<CharSequence, CharSequence>? = null,
) : Identifiable
