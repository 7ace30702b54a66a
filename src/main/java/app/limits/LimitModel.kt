/*
 * Holds one limit's current and remaining amounts; max may be null.
 */
package app.limits

import java.math.BigDecimal

data class LimitModel(
    val current: BigDecimal,
    val remaining: BigDecimal,
    val max: BigDecimal?
)
