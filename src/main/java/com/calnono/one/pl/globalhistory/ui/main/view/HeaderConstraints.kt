/*
 * Pins an element to the parent end and aligns its baseline with the reference passed as icon. The
 * row passes the description text, so the balance reads on the description's line.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeaderConstraints(val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainedView: ConstrainScope
    ) = constrainedView.run {
        end.linkTo(parent.end)
        baseline.linkTo(icon.baseline)
    }
}
