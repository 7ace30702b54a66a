/*
 * Limit failures; same two cases as BlikAuthError, but a separate type.
 */
package blik.domain

sealed interface BlikLimitError {
    data object GenericError : BlikLimitError

    data object LimitExceeded : BlikLimitError
}
