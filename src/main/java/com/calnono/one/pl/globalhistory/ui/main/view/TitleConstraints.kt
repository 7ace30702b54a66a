/*
 * Pins an element to the parent end and aligns its baseline with header's baseline. The row passes
 * the title, so the amount reads on the title's line.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(val header: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainedView: ConstrainScope
    ) = constrainedView.run {
        end.linkTo(parent.end)
        baseline.linkTo(header.baseline)
    }
}
