package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Links start to the parent's start and end to the start of the given constraints; the width then
 * fills the space between them.
 */
internal class ChartBarTotalizatorLayout(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)

        scope.end.linkTo(constraints.start)

        scope.width = Dimension.fillToConstraints
    }
}
