/*
 * Immutable loan record exposed through Identifiable by its id. Balance and labels are required,
 * while repayment amounts, next payment date, subtype and hidden flag default to null.
 */
package loan.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class LoanModel(
    override val id: String,
    val description: String,
    val alias: String,
    val balance: AmountModel,
    val monthlyRepayment: AmountModel? = null,
    val overdueAmount: AmountModel? = null,
    val repaidAmount: AmountModel? = null,
    val nextPaymentDate: Date? = null,
    val subType: LoanSubType? = null,
    val isHidden: Boolean? = null
) : Identifiable
