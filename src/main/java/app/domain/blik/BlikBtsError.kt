/*
 * Errors for BLIK BTS operations, with a single generic case.
 */
package app.domain.blik

sealed interface BlikBtsError {
    data object GenericError : BlikBtsError
}
