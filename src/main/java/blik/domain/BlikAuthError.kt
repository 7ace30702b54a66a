/*
 * Authorization failures: a generic case or an exceeded limit, as singletons.
 */
package blik.domain

sealed interface BlikAuthError {
    data object GenericError : BlikAuthError

    data object LimitExceeded : BlikAuthError
}
