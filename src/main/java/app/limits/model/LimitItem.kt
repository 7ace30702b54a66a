/*
 * Holds the current, remaining and optional maximum amounts of one limit as BigDecimal values.
 */
package app.limits.model

import java.math.BigDecimal

data class LimitItem(
    val current: BigDecimal,
    val remaining: BigDecimal,
    val maximum: BigDecimal?,
)
