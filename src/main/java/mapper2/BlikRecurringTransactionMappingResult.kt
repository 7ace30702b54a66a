/*
 * Pairs a mapped transaction item with its absolute expiration time in milliseconds.
 */
package mapper2

import blik.recurring.BlikRecurringTransactionItem

data class BlikRecurringTransactionMappingResult(
    val blikRecurringTransactionItem: BlikRecurringTransactionItem,
    val expirationTimeMillis: Long
)
