/*
 * Places an element top-aligned with the badge, starting labelSpacing after the badge's end.
 */
package com.calnono.flame.components.view.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.FlameTheme

internal class LabelConstraintsLayout(
    private val badge: ConstrainedLayoutReference,
    private val theme: FlameTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            badge.top
        )
        // No end or bottom link is set, so the element's extent comes only from its own measured
        // size.
        scope.start.linkTo(
            badge.end,
            theme.spacing.labelSpacing
        )
    }
}
