/*
 * Constraint block for an element that sits beside the badge. It keeps the element at its content
 * size, centres it on the badge's height and starts it after the badge.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import theme.FlameTheme

internal class BadgeAnchorLayout(
    private val badge: ConstrainedLayoutReference,
    private val theme: FlameTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Both dimensions are wrap-content, so the element keeps its measured size.
        Dimension.let {
            scope.width = it.wrapContent
            scope.height = it.wrapContent
        }
        // The default bias of 0.5 centres the element between the badge's top and bottom.
        // itemSpacing is passed as the top margin only.
        scope.linkTo(
            badge.top,
            badge.bottom,
            theme.spacing.itemSpacing
        )
        // Placed right after the badge, aligned to the start of the free space
        scope.linkTo(
            badge.end,
            scope.parent.end,
            theme.spacing.topSpacing,
            theme.spacing.edgeSpacing,
            bias = 0f
        )
    }
}
