/*
 * Immutable value holder for one loan: identifiers, optional alias and description, a balance
 * amount and a hidden flag.
 */
package app.loan2

import com.calnono.one.domain.model.common.AmountModel

data class LoanOperativeModel(
    val alias: String?,
    val loanId: String,
    val contractDescription: String?,
    val contract: String,
    val balance: AmountModel,
    val isHidden: Boolean
)
