/*
 * Placement block that ZusPelbeDexSummaryViewMeasurePolicy passes to layout(). It forwards the
 * placement scope, the measurables and the placeable map filled during that measure pass to
 * measurer.j.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer as G_2
class ZusPelbeDexSummaryViewMeasure(
    private val measurer: G_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.j(placementScope, measurables, placeableMap)
    }
}
