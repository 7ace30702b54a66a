/*
 * Tells transaction polling whether to wait before the first request.
 */
package blik2

data class PollBlikTransactionToConfirmModel(
    val includeInitialDelay: Boolean
)
