package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.VerticalAnchorable as L_2
import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
import androidx.constraintlayout.compose.Dimension as v_2
/**
 * Pairs k with scope.j().g() and i with constraints.g(), then calls scope.v, not scope.s.
 */
internal class ChartBarTotalizatorLayout(private val constraints: i_2) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        L_2.b(scope.k(), scope.j().g())

        L_2.b(scope.i(), constraints.g())

        scope.v(v_2.a.a())
    }
}
