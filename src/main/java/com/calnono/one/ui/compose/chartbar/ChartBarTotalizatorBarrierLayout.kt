/*
 * Constrains an element horizontally, from the parent's start to the start of the given reference,
 * with its width filling that span. It sets no vertical link.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChartBarTotalizatorBarrierLayout(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)

        scope.end.linkTo(constraints.start)

        // Without this, the width would wrap its content and the element would be centered between
        // the two anchors rather than spanning them.
        scope.width = Dimension.fillToConstraints
    }
}
