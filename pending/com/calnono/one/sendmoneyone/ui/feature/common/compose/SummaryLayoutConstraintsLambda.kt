/*
 * Applies four calls in a ConstrainScope, each taking its value from j(). As an object it captures
 * nothing, so one instance serves every caller.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.constraintlayout.compose.ConstrainScope

private object SummaryLayoutConstraintsLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            k().b(j().g())
            i().b(j().f())
            l().a(
                j().h()
            )
            g().a(
                j().e()
            )
        }
    }
}
