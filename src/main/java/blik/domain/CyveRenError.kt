/*
 * Sealed error type with a single generic singleton case.
 */
package blik.domain

sealed interface CyveRenError {
    data object GenericError : CyveRenError
}
