/*
 * Callback that forces a new measure. Inverting the Boolean invalidates every measure pass that
 * read it, and constraintSet.l(true) is called as well.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ZusPelbeDexSummaryViewRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.l(true)
    }
}
