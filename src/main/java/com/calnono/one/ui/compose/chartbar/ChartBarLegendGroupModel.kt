/*
 * Groups legend entries under a title that may be null.
 */
package com.calnono.one.ui.compose.chartbar

data class ChartBarLegendGroupModel(
    val title: String?,
    val types: List<ChartBarLegendItemModel>
)
