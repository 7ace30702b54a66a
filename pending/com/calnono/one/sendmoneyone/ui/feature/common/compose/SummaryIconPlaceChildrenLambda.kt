/*
 * Places children as a placement-scope lambda by calling the measurer's performLayout with the
 * captured measurables and map. The map must already hold this measure pass's placeables.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class SummaryIconPlaceChildrenLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            placementScope.performLayout(measurables, placeableMap)
        }
    }
}
