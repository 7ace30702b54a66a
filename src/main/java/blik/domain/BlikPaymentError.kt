/*
 * Payment failure type that has a single generic case, for now.
 */
package blik.domain

sealed interface BlikPaymentError {
    data object GenericError : BlikPaymentError
}
