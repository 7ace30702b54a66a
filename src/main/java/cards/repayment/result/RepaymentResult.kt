/*
 * Sealed outcome of a repayment action: continue, cancel, or an error carrying its
 * GlobalErrorType.
 */
package cards.repayment.result

import com.calnono.one.domain.error.GlobalErrorType

sealed class RepaymentResult {
    object Continue : RepaymentResult()
    object Cancel : RepaymentResult()
    data class ShowError(val type: GlobalErrorType) : RepaymentResult()
}
