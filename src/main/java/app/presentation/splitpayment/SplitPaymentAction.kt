/*
 * A sealed set of split payment actions lets a when over them be exhaustive, and Close may carry a
 * null payee.
 */
package app.presentation.splitpayment

import app.sendmoney.models.PolishPayeeModel

sealed class SplitPaymentAction {
    data class Close(val payee: PolishPayeeModel?) : SplitPaymentAction()
    data class PayeesLoaded(val recipients: List<PolishPayeeModel>) : SplitPaymentAction()

    object Dismissed : SplitPaymentAction()
}
