/*
 * A placement lambda that hands its scope to the ConstraintLayout Measurer, together with the
 * measured children and the placeables matched to them.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer as G_2
internal class ConstraintLayoutApplyLayout(
    private val measurer: G_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {

    fun applyLayout(scope: Placeable.PlacementScope) = with(measurer) {
        // with(measurer) lets the Measurer member j be called as an extension on the placement
        // scope. It receives the measurables and their map of possibly null placeables.
        scope.j(measurables, placeableMap)
    }

    override fun invoke(measureScope: Placeable.PlacementScope) {
        applyLayout(measureScope)
    }
}
