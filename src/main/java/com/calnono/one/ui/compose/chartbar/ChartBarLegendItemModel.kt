/*
 * A legend entry pairing a label with its color and bar style.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.ui.graphics.Color

data class ChartBarLegendItemModel(
    val title: String,
    val color: Color,
    val type: ChartBarStyleType
)
