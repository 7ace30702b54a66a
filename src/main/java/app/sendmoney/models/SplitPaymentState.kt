/*
 * Sealed state type for split payment, with only an idle state.
 */
package app.sendmoney.models

sealed class SplitPaymentState {
    object Idle : SplitPaymentState()
}
