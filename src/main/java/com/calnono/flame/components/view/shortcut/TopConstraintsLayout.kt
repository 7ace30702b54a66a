/*
 * Pins an element to the parent's start with no margin. It is centred vertically between the
 * parent's top, offset by topSpacing, and the parent's bottom.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

internal class TopConstraintsLayout(
    private val theme: FlameTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            scope.parent.top,
            theme.spacing.topSpacing
        )
        scope.start.linkTo(
            scope.parent.start
        )
        scope.bottom.linkTo(
            scope.parent.bottom
        )
    }
}
