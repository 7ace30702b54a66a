/*
 * BLIK limit failures: per-transaction limit, daily limit, or a generic error.
 */
package app.domain.blik

sealed interface BlikLimitError {
    data object TransactionLimitExceeded : BlikLimitError
    data object DailyLimitExceeded : BlikLimitError
    data object GenericError : BlikLimitError
}
