/*
 * Chooses the split-payment event that follows an API error.
 */
package app.mapping2

import app.errors4.ApiError
import app.sendmoney.models.SplitPaymentEvent

/**
 * A limit error cancels, a disallowed account retries, and any other error restarts.
 */
internal fun ApiError.toStatus() = when (this) {
    is ApiError.LimitExceeded -> SplitPaymentEvent.Cancel
    is ApiError.AccountNotAllowed -> SplitPaymentEvent.Retry
    else -> SplitPaymentEvent.Start
}
