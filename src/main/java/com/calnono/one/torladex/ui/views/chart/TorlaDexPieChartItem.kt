/*
 * Holds the entries a pie chart draws; each pairs a category with selection, a percentage setting
 * its sweep, and a value.
 */
package com.calnono.one.torladex.ui.views.chart

import annotations.TypeMarker
import torladex.chart.CategoryItem
import kotlin.jvm.JvmInline

@JvmInline
@TypeMarker
value class TorlaDexPieChartItem(
    val entries: List<Entry>
) {
    data class Entry(
        val category: CategoryItem.CategoryBase,
        val selected: Boolean,
        val percentage: Float,
        val value: Float
    )
}
