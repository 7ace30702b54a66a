/*
 * Two account-status failures; the mapper's when must cover both.
 */
package blik.domain

sealed interface BlikAccountStatusError {
    data object GenericError : BlikAccountStatusError

    data object PspAccountInactive : BlikAccountStatusError
}
