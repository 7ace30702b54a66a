/*
 * Requests a new measure by flipping remeasureRequesterState, which the measure policy reads.
 * Because the value is inverted rather than set, every call changes it.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class SummaryRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value =
            !remeasureRequesterState.value
        constraintSet.l(true)
    }
}
