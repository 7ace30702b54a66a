/*
 * Closed set of split-payment actions: go back, close, or select an account by id and then close.
 */
package app.splitpayment

sealed class SplitPaymentAction {
    object BackAction : SplitPaymentAction()
    object CloseAction : SplitPaymentAction()
    data class SelectAndClose(val bankAccountId: String) : SplitPaymentAction()
}
