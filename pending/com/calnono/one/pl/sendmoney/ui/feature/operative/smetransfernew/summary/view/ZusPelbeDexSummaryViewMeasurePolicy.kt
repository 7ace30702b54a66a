/*
 * Measure policy for the summary ConstraintLayout. Each pass reads remeasureState, then calls
 * measurer.k with the incoming constraints, layout direction, constraint set, measurables, a fresh
 * placeable map and the optimization level. It then reads contentTracker and returns a layout
 * whose placement block reuses that same map. Flipping remeasureState in
 * ZusPelbeDexSummaryViewRemeasure, or writing contentTracker in ZusPelbeDexSummaryViewContent,
 * invalidates this pass.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer as G_2
class ZusPelbeDexSummaryViewMeasurePolicy(
    private val remeasureState: MutableState<Boolean>,
    private val measurer: G_2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val contentTracker: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map on every pass keeps placement from seeing placeables left over from an earlier
        // measurement.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // State reads subscribe this measure pass to remeasure requests
        remeasureState.value
        val layoutSize = measurer.k(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel,
        )
        // The value is read only to subscribe this pass; the content composable writes Unit to it
        // on every composition.
        contentTracker.value
        // layout takes width then height, so g() supplies the width and f() the height.
        return layout(
            layoutSize.g(),
            layoutSize.f(),
            placementBlock = ZusPelbeDexSummaryViewMeasure(
                measurer,
                measurables,
                placeableMap,
            )
        )
    }
}
