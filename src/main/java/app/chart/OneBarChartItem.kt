/*
 * Wraps a bar entry with an optional style, axis color and selected flag; maxEntry alone is
 * mutable.
 */
package app.chart

import androidx.annotation.ColorInt
import java.math.BigDecimal

data class OneBarChartItem(
    val data: OneBarChartEntry,
    val style: OneBarChartStyle?,
    val periodSelected: Boolean,
    @ColorInt
    val axisColor: Int?,
    var maxEntry: BigDecimal?
)
