/*
 * Constraint block with four links from the item to j(): k to g, i to f, l to h and g to e.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.constraintlayout.compose.ConstrainScope as h_2
internal object ZusPelbeDexSummaryViewDefaultConstraints : Function1<h_2, Unit> {
    override fun invoke(constrainScope: h_2) = with(constrainScope) {
        k().linkTo(j().g())
        i().linkTo(j().f())
        l().linkTo(j().h())
        g().linkTo(j().e())
    }
}
