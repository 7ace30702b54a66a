/*
 * Describes one limit: its currently set value, its maximum and the remaining amount.
 */
package app.blik.limits

import java.math.BigDecimal

data class LimitModel(
    val currentlySet: BigDecimal,
    val max: BigDecimal,
    val remaining: BigDecimal
)
