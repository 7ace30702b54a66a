/*
 * UI state for split payment transfer types; EMPTY has no types, loading off, no error and
 * noFeesData false.
 */
package splitpayment2

import splitpayment.SplitPaymentDestination
import app.sendmoney.transfertype.TransferTypeItemModel

data class SplitPaymentTransferTypeViewState(
    val types: List<TransferTypeItemModel>,
    val showLoading: Boolean = false,
    val error: SplitPaymentDestination.Ready? = null,
    val noFeesData: Boolean = false,
) {
    companion object {
        val EMPTY = SplitPaymentTransferTypeViewState(emptyList())
    }
}
