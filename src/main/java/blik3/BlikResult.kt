/*
 * Error outcomes for BLIK checks, where GenericError is a stateless object carrying no detail.
 */
package blik3

sealed interface BlikResult {

    data object GenericError : BlikResult
}
