/*
 * Centres an element horizontally in the parent by linking both its start and its end, and pins
 * its top edgeSpacing below the parent's top.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

internal class CenterConstraintsLayout(
    private val theme: FlameTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            scope.parent.top,
            theme.spacing.edgeSpacing
        )
        scope.end.linkTo(
            scope.parent.end
        )
        scope.start.linkTo(
            scope.parent.start
        )
    }
}
