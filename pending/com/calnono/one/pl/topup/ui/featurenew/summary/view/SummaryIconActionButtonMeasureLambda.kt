/*
 * Placement step with the same shape as ConstraintLayoutMeasureLambda: inside the placement scope
 * it passes the captured measurables and placeable map to the measurer, and it keeps no other
 * state.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.ui.layout.Measurable as C_2
import androidx.compose.ui.layout.W
import androidx.constraintlayout.compose.Measurer as G_2
private class SummaryIconActionButtonMeasureLambda(
    private val measurer: G_2,
    private val measurables: List<C_2>,
    private val placeableMap: MutableMap<C_2, W>
) : (W.a_2) -> Unit {
    override fun invoke(scope: W.a_2) {
        this.measureChildren(scope)
    }

    private fun measureChildren(scope: W.a_2) {
        this.measurer.j(scope, this.measurables, this.placeableMap)
    }
}
