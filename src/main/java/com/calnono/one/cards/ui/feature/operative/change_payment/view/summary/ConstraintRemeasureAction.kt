// Measurer, designInfoProvider and ConstraintSetForInlineDsl are published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Negating the value always changes it, so every reader sees a new value even when nothing
        // else changed.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set for rebuild on the next measure.
        constraintSet.knownDirty = true
    }
}
