package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Same four links as ChartBarBaseLayout but against the given constraints; the height then fills
 * the space between them.
 */
internal class ChartBarBarrierLayout(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(constraints.start)
        scope.top.linkTo(constraints.top)
        scope.end.linkTo(constraints.end)
        scope.bottom.linkTo(constraints.bottom)

        scope.height = Dimension.fillToConstraints
    }
}
