/*
 * Measures a constraint layout through its Measurer. The measurer computes the size from the
 * constraint set and optimization level. The returned layout's placement block then lays out the
 * same measurables and placeables.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class SummaryLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val contentTracker: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map is created for each pass. performMeasure fills it and the placement block
        // reads it later, so placement depends on this measure having completed.
        val placeables: MutableMap<Measurable, Placeable> = LinkedHashMap<Measurable, Placeable>()
        // State reads subscribe the measure pass to changes of these states.
        remeasureRequesterState.value
        val layoutSize: IntSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel,
            )
        contentTracker.value
        // Width and height are taken unchanged from the IntSize returned by performMeasure.
        // Placement is deferred until the layout is placed.
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = {
                with(measurer) {
                    performLayout(measurables, placeables)
                }
            }
        )
    }
}
