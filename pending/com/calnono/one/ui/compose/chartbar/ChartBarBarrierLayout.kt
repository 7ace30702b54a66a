package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.A_2
import androidx.constraintlayout.compose.L_2
import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.v_2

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
