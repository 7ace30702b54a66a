/*
 * Two optional packed ARGB color ints, dark and light, both defaulting to null.
 */
package app.chart

import androidx.annotation.ColorInt

data class OneBarChartStyle(
    @ColorInt
    val darkColor: Int? = null,
    @ColorInt
    val lightColor: Int? = null
)
