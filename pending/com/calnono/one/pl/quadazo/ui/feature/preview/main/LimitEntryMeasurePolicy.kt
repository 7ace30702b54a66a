// Measurer and ConstraintSetForInlineDsl are published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy that measures the children through a shared Measurer and a constraint set, then
 * reports the resulting size and hands placement to LimitEntryMeasureBlock. Two boolean states are
 * read during measure, so writing either one makes this layout measure again. A fresh placeable
 * map is built on each pass and shared by performMeasure and the placement block, so placement
 * must follow the measure that filled it.
 */
private class LimitEntryMeasurePolicy(
    private val remeasureRequester: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureSignal: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeableMap = mutableMapOf<Measurable, Placeable>()

        // Read only to subscribe this measurement to the requester state, so toggling that state
        // triggers a remeasure.
        remeasureRequester.value

        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel,
        )

        // The same subscription for the signal state; the value itself is not used.
        remeasureSignal.value

        return layout(
            width = size.width,
            height = size.height,
            placementBlock = LimitEntryMeasureBlock(
                measurer = measurer,
                measurables = measurables,
                placeableMap = placeableMap,
            ),
        )
    }

}
