/*
 * Places an element itemSpacing below the badge's bottom and centres it horizontally between
 * edgeSpacing insets on both sides.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.FlameTheme

internal class ImageConstraintsLayout(
    private val badge: ConstrainedLayoutReference,
    private val theme: FlameTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Only the top is tied to the badge, so this element follows the badge's vertical
        // position. Any change to the badge's constraints moves it too.
        scope.top.linkTo(
            badge.bottom,
            theme.spacing.itemSpacing
        )
        scope.start.linkTo(
            scope.parent.start,
            theme.spacing.edgeSpacing
        )
        scope.end.linkTo(
            scope.parent.end,
            theme.spacing.edgeSpacing
        )
    }
}
