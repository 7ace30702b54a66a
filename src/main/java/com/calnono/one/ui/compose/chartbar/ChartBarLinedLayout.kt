package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Both links are horizontal: end against the parent's end, start against the end of the given
 * constraints.
 */
internal class ChartBarLinedLayout(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(constraints.end)
    }
}
