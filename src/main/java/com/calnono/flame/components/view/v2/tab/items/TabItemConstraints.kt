/*
 * Defines the constraint block that places a tab's text in a ConstraintLayout: it links the text's
 * start, end and top edges to anchors and stretches its width between them. Because it implements
 * (ConstrainScope) -> Unit, an instance can be passed straight to constrainAs.
 */
package com.calnono.flame.components.view.v2.tab.items

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.view.v2.tab.TabBadgePosition
import com.calnono.flame.components.view.v2.tab.TabIconPosition
import theme.FlameTheme

internal class TabItemConstraints(
    private val theme: FlameTheme,
    private val logo: ConstrainedLayoutReference,
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // Both position checks are always false, so the text spans from parent start to parent end.
            if (TabIconPosition.LEFT == null) {
                start.linkTo(logo.end, margin = theme.spacing.iconGap)
            } else {
                start.linkTo(parent.start)
            }
            end.linkTo(if (TabBadgePosition.RIGHT == null) content.start else parent.end)
            top.linkTo(parent.top)
            // Width fills the span between the start and end links, so the centered label is
            // aligned within the full parent width rather than its own width.
            width = Dimension.fillToConstraints
        }
    }
}
