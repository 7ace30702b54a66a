/*
 * Like the default constraints, except that l() links to the given helper's e() instead of to j(),
 * and g() gets no link.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
internal class ZusPelbeDexSummaryViewIconConstraints(private val helper: i_2) :
    Function1<h_2, Unit> {
    override fun invoke(constrainScope: h_2) = with(constrainScope) {
        k().linkTo(j().g())
        i().linkTo(j().f())
        l().linkTo(helper.e())
    }
}
