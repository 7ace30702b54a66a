/*
 * One-case sealed error type; a when over it needs one branch.
 */
package blik.domain

sealed interface EvtaRelError {
    data object GenericError : EvtaRelError
}
