/*
 * Applies three calls in a ConstrainScope; the first two take values from j(), and only the last
 * uses the captured reference ref.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SummaryConstraintSetLambda(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            k().b(j().g())
            i().b(j().f())
            l().a(ref.e())
        }
    }
}
