// ConstraintSetForInlineDsl is published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Used as a plain callback that toggles remeasureRequesterState and sets the constraint set's
 * knownDirty flag.
 */
internal class RemeasureRequestAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Flipping the Boolean always yields a value different from the current one, so every call
        // writes a real change for readers of this state.
        remeasureRequesterState.value = !(remeasureRequesterState.value)
        constraintSet.knownDirty = true
    }
}
