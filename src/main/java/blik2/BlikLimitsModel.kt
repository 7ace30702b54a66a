/*
 * Pairs each cash and shop limit with its remaining amount, plus the no-PIN limit and transaction
 * count.
 */
package blik2

import java.math.BigDecimal

data class BlikLimitsModel(
    val cashLimit: BigDecimal,
    val remainingCashLimit: BigDecimal,
    val shopLimit: BigDecimal,
    val remainingShopLimit: BigDecimal,
    val noPinLimit: BigDecimal,
    val noPinTransactionCount: Int
)
