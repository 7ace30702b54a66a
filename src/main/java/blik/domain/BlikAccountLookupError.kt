/*
 * Closed set of account-lookup failures; each case is a singleton data object.
 */
package blik.domain

sealed interface BlikAccountLookupError {
    data object GenericError : BlikAccountLookupError

    data object AccountNotFound : BlikAccountLookupError

    data object PspAccountInactive : BlikAccountLookupError
}
