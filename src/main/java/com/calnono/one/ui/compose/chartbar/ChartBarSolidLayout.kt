package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Only two links: start with the parent's start and top with the bottom of the given constraints.
 */
internal class ChartBarSolidLayout(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(constraints.bottom)
    }
}
