/*
 * Immutable screen state made of a payee list and a loading flag. EMPTY is a shared starting value
 * with no recipients and loading off.
 */
package app.presentation.splitpayment

import app.sendmoney.models.PolishPayeeModel

data class SplitPaymentRecipientsViewState(
    val recipients: List<PolishPayeeModel>,
    val showLoading: Boolean = false
) {
    companion object {
        val EMPTY = SplitPaymentRecipientsViewState(
            recipients = emptyList(),
            showLoading = false
        )
    }
}
