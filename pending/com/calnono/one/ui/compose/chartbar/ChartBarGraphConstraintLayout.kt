/*
 * Same body as ChartBarContentConstraintLayout: each call forwards the given placement scope, with
 * the stored measurables and placeable map, to measurer.j.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.W
import androidx.constraintlayout.compose.Measurer as G_2
internal class ChartBarGraphConstraintLayout(
    private val measurer: G_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, W?>
) : (W.a_2) -> Unit {
    override fun invoke(placementScope: W.a_2) {
        measurer.j(placementScope, measurables, placeableMap)
    }
}
