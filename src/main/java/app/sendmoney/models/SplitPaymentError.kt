/*
 * Sealed error type for split payment, with one case: a generic error.
 */
package app.sendmoney.models

sealed class SplitPaymentError {
    data object GenericError : SplitPaymentError()
}
