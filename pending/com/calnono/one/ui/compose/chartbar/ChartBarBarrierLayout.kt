package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.HorizontalAnchorable as A_2
import androidx.constraintlayout.compose.VerticalAnchorable as L_2
import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
import androidx.constraintlayout.compose.Dimension as v_2
/**
 * Same four pairings as ChartBarBaseLayout but against the given constraints. It then calls
 * scope.s with v_2.a.a().
 */
internal class ChartBarBarrierLayout(private val constraints: i_2) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        L_2.b(scope.k(), constraints.g())
        A_2.a(scope.l(), constraints.h())
        L_2.b(scope.i(), constraints.f())
        A_2.a(scope.g(), constraints.e())

        scope.s(v_2.a.a())
    }
}
