/*
 * Measures and places the children of a constraint layout through a Measurer. performMeasure sizes
 * each child against the constraint set and records the placeables in a map, and the placement
 * block then hands that same map to performLayout. Because contentTracker and
 * remeasureRequesterState are read inside measure, a later write to either one runs measure again.
 * Those writes are the content lambda's write and the remeasure lambda's flip.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

private class SummaryConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Created fresh on each pass, so placement only sees placeables from this measure.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Read so that content changes trigger a new measure
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection,
            constraintSet, measurables, placeableMap, optimizationLevel
        )
        // Read so that remeasure requests trigger a new measure
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) {
                performLayout(measurables, placeableMap)
            }
        }
    }
}
