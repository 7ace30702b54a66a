/*
 * Constrains an element onto a horizontal anchor line. It is bounded by the parent's start, inset
 * by itemSpacing, and by the badge's start.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import theme.FlameTheme

internal class BadgeConstraintsLayout(
    private val dimension: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val theme: FlameTheme,
    private val badge: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.wrapContent
        // Linking both top and bottom to the same anchor centres the element vertically on that
        // line rather than placing it below it.
        scope.top.linkTo(
            dimension
        )
        scope.bottom.linkTo(
            dimension
        )
        scope.start.linkTo(
            scope.parent.start,
            theme.spacing.itemSpacing
        )
        // With a wrap-content width, the start and end links centre the element between the inset
        // parent start and the badge.
        scope.end.linkTo(
            badge.start
        )
    }
}
