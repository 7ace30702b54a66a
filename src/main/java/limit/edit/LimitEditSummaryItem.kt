/*
 * Pairs a daily limit amount with a remaining amount.
 */
package limit.edit

import java.math.BigDecimal

data class LimitEditSummaryItem(
    val dailyLimitsAmount: BigDecimal,
    val remainingAmount: BigDecimal,
)
