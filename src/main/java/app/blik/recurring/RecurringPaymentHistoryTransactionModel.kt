/*
 * One history entry, with the amount as BigDecimal for exact decimals, the date as text and an
 * optional time.
 */
package app.blik.recurring

import java.math.BigDecimal
import java.util.Date

data class RecurringPaymentHistoryTransactionModel(
    val id: Long,
    val iconName: String,
    val title: String,
    val amount: BigDecimal,
    val date: String,
    val time: Date?
)
