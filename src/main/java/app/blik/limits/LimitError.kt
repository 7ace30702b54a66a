/*
 * Distinguishes limit failures; both specific kinds flag which of the cash or shop limits failed.
 */
package app.blik.limits

sealed interface LimitError {
    data class TooLargeLimit(
        val cashError: Boolean,
        val shopError: Boolean
    ): LimitError
    data class CantChangeError(
        val cashError: Boolean,
        val shopError: Boolean
    ): LimitError
    data object GenericError : LimitError
}
