/*
 * Bundles up to three optional sections, with awaiting items typed as transactions and the others
 * as payments.
 */
package app.blik.recurring3

import blik.recurring.BlikRecurringPaymentItem
import blik.recurring.BlikRecurringTransactionItem

/**
 * Stores grouped recurring payments by logical sections.
 */
data class BlikRecurringPaymentsSections(
    val awaitingConfirmation: BlikRecurringPaymentsSection<BlikRecurringTransactionItem>?,
    val active: BlikRecurringPaymentsSection<BlikRecurringPaymentItem>?,
    val inactive: BlikRecurringPaymentsSection<BlikRecurringPaymentItem>?,
) {
    /**
     * Equals EMPTY only when all three sections are null; a present section with no items still
     * counts.
     */
    val isEmpty
        get() = this == EMPTY

    val asList
        get() = listOf(
            awaitingConfirmation,
            active,
            inactive
        )

    companion object {
        val EMPTY = BlikRecurringPaymentsSections(null, null, null)
    }
}
