/*
 * Callback that forces another measurement: flipping the boolean changes a state that the measure
 * policy reads, which schedules a new pass. After that it calls the constraint set's l with true.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class ConstraintLayoutRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        this.requestRemeasure()
    }

    private fun requestRemeasure() {
        this.remeasureRequesterState.value = !this.remeasureRequesterState.value

        this.constraintSet.l(true)
    }
}
