/*
 * Holds one loan's summary as an immutable record keyed by id, with optional status, amounts and
 * dates plus its sub-loans.
 */
package app.loan.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import loan.model.LoanSubType
import loan.model.StatusType
import java.util.Date

/**
 * Every field but id defaults to null or an empty list, so a detail can be built from an id alone.
 */
data class LoanDetailModel (
    override val id: String,
    val associatedAccountId: String? = null,
    val accountHolder: String? = null,
    val statusType: StatusType? = null,
    val subType: LoanSubType? = null,
    val totalRepayment: AmountModel? = null,
    val regularOverpayment: AmountModel? = null,
    val totalArrears: AmountModel? = null,
    val nextInstallmentDate: Date? = null,
    val monthlyRepayment: AmountModel? = null,
    val subLoans: List<SubLoanModel> = emptyList()
): Identifiable
