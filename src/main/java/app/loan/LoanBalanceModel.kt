/*
 * Holds one loan balance; every field is nullable and defaults to null, so an empty instance is
 * valid.
 */
package app.loan

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.model.amortizationplan.instalment.LoanBalanceType

data class LoanBalanceModel(
    val amount: AmountModel? = null,
    val typeCode: LoanBalanceType? = null,
    val typeDescription: String? = null
)
