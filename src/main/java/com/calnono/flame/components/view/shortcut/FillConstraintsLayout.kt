/*
 * Centres an element on a horizontal anchor line and horizontally between the parent's edges.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class FillConstraintsLayout(
    private val dimension: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Using the same anchor for top and bottom centres the element on that line with zero
        // margins.
        scope.linkTo(
            dimension,
            dimension
        )
        scope.start.linkTo(
            scope.parent.start
        )
        scope.end.linkTo(
            scope.parent.end
        )
    }
}
