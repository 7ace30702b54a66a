/*
 * Describes one bar: its x-axis label, the totalizator texts, and a list of values that are each
 * tied to a legend item.
 */
package com.calnono.one.ui.compose.chartbar

import app.ui.wrapper.FlameImage
import com.calnono.one.ui.compose.chartbar.ChartBarTagModel as ChartBarTag

/**
 * The accessibility title, subtitle, icon and tag may be null.
 */
data class ChartBarItemData(
    val axisXTitle: String,
    val axisXTitleAccessibility: String? = null,
    val totalizatorTitle: String,
    val totalizatorSubtitle: String? = null,
    val values: List<ChartBarItemValueModel>,
    val icon: FlameImage? = null,
    val tag: ChartBarTag? = null
)
