package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless, so a single object. Links start, top, end and bottom to the same sides of the parent.
 */
internal object ChartBarBaseLayout : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
