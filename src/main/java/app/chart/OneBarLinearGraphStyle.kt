/*
 * Optional dark, selected and light colors as packed ARGB ints, all defaulting to null.
 */
package app.chart

import androidx.annotation.ColorInt

data class OneBarLinearGraphStyle(
    @ColorInt
    val darkColor: Int? = null,
    @ColorInt
    val selectedColor: Int? = null,
    @ColorInt
    val lightColor: Int? = null
)
