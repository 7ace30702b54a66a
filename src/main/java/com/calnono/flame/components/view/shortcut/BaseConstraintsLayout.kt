/*
 * Pins an element topSpacing below the parent's top and to its bottom, with its start inset by
 * edgeSpacing.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

internal class BaseConstraintsLayout(
    private val theme: FlameTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            scope.parent.top,
            theme.spacing.topSpacing
        )
        // The top and bottom links centre the element vertically in the space below the top
        // margin.
        scope.bottom.linkTo(
            scope.parent.bottom
        )
        scope.start.linkTo(
            scope.parent.start,
            theme.spacing.edgeSpacing
        )
    }
}
