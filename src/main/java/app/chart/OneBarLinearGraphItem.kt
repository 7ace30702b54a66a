/*
 * Wraps a graph entry with optional style and maximum; periodSelected alone is mutable.
 */
package app.chart

import java.math.BigDecimal

data class OneBarLinearGraphItem(
    val data: OneBarLinearGraphEntry,
    var periodSelected: Boolean,
    val style: OneBarLinearGraphStyle? = null,
    val maxEntry: BigDecimal? = null
)
