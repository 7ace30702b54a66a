package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links end to the parent's end and top to the bottom of the given constraints.
 */
internal class ChartBarEndLayout(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)

        scope.top.linkTo(constraints.bottom)
    }
}
