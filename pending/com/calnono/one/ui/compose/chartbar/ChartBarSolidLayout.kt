package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.HorizontalAnchorable as A_2
import androidx.constraintlayout.compose.VerticalAnchorable as L_2
import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
/**
 * Only two pairings: k with scope.j().g() and l with constraints.e().
 */
internal class ChartBarSolidLayout(private val constraints: i_2) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        L_2.b(scope.k(), scope.j().g())
        A_2.a(scope.l(), constraints.e())
    }
}
