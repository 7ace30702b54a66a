package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.VerticalAnchorable as L_2
import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
/**
 * Both pairings use L_2.b: i against scope.j().f(), k against constraints.f().
 */
internal class ChartBarLinedLayout(private val constraints: i_2) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        L_2.b(scope.i(), scope.j().f())
        L_2.b(scope.k(), constraints.f())
    }
}
