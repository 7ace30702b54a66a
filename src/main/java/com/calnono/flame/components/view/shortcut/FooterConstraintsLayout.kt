/*
 * Pins an element topSpacing below the parent's top. Its start and end are both inset by
 * edgeSpacing, which centres it horizontally between those insets.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

internal class FooterConstraintsLayout(
    private val theme: FlameTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            scope.parent.top,
            theme.spacing.topSpacing
        )
        scope.start.linkTo(
            scope.parent.start,
            theme.spacing.edgeSpacing
        )
        // No bottom link is set, so the element's height comes only from its own measurement.
        scope.end.linkTo(
            scope.parent.end,
            theme.spacing.edgeSpacing
        )
    }
}
