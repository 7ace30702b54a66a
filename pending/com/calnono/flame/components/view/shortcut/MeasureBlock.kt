/*
 * Wraps a placement step as a function value: when invoked with a placement scope, it passes that
 * scope, the stored measurables and their placeables to the measurer's j.
 */
package com.calnono.flame.components.view.shortcut

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer as G_2

class MeasureBlock(
    private val measurer: G_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.j(placementScope, measurables, placeableMap)
    }
}
