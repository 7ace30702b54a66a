/*
 * Measure policy for the constraint layout. Each pass builds an empty placeable map and lets the
 * measurer size the layout from the constraints, layout direction, constraint set, children and
 * optimization level. It returns a layout of that width and height whose placement step reuses the
 * same measurer, children and map. Reading the two states during measurement subscribes the policy
 * to them, so flipping the remeasure flag or writing the content tracker triggers a new pass.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.ui.unit.IntSize as r_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable as C_2
import androidx.compose.ui.layout.MeasureResult as E_2
import androidx.compose.ui.layout.MeasureScope as F_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.W
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer as G_2
private class ConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: G_2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val contentTracker: MutableState<Unit>
) : MeasurePolicy {
    override fun b(
        scope: F_2,
        measurables: List<C_2>,
        constraints: Long
    ): E_2 {
        // A new map per pass, so entries from an earlier pass are never carried over.
        val placeableMap = mutableMapOf<C_2, W>()

        this.remeasureRequesterState.value

        val layoutSize = this.measurer.k(
            constraints, scope.layoutDirection,
            this.constraintSet, measurables,
            placeableMap, this.optimizationLevel
        )

        this.contentTracker.value

        // The alignment lines argument keeps its default (mask 4)
        return F_2.j1(
            scope,
            r_2.g(layoutSize),
            r_2.f(layoutSize),
            null,
            ConstraintLayoutMeasureLambda(measurer, measurables, placeableMap),
            4,
            null
        )
    }
}
