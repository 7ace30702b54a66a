/*
 * Remaining daily limit and amount used, kept as exact BigDecimal values.
 */
package blik.domain

import java.math.BigDecimal

data class BlikTransactionLimitsModel(
    val dailyLimitRemaining: BigDecimal,
    val limitUsed: BigDecimal
)
