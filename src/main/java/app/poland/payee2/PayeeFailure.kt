/*
 * Sealed payee failure type whose only case is a generic error.
 */
package app.poland.payee2

sealed class PayeeFailure {
    data object GenericError : PayeeFailure()
}
