package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.HorizontalAnchorable as A_2
import androidx.constraintlayout.compose.VerticalAnchorable as L_2
import androidx.constraintlayout.compose.ConstrainScope as h_2
/**
 * Stateless, so a single object. Pairs scope k, l, i and g with j() g, h, f and e.
 */
internal object ChartBarBaseLayout : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        L_2.b(scope.k(), scope.j().g())
        A_2.a(scope.l(), scope.j().h())
        L_2.b(scope.i(), scope.j().f())
        A_2.a(scope.g(), scope.j().e())
    }
}
