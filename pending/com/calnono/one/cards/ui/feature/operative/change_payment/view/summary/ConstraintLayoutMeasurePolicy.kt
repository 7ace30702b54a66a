/*
 * Measures and places ConstraintLayout children through a shared Measurer. performMeasure works
 * out the layout size and fills a placeables map, and the placement block passes the same
 * measurables and map to performLayout. Reading both Boolean states during measure ties this pass
 * to them, so flipping either value forces a new measure.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequester: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The state reads here only subscribe this measure pass to their changes.
        remeasureRequesterState.value
        // Filled by performMeasure and read back by performLayout inside the placement block; both
        // calls must see this same map.
        val placeables = mutableMapOf<Measurable, Placeable>()
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel,
        )
        remeasureRequester.value
        return layout(size.width, size.height) {
            with(measurer) {
                performLayout(measurables, placeables)
            }
        }
    }
}
