/*
 * Spans an element from the description reference's end to header's start when hasDescription is
 * true, or to the parent end otherwise, filling that width. The row passes the icon, the amount
 * flag and the amount reference.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class IconRowConstraints(
    val description: ConstrainedLayoutReference,
    val hasDescription: Boolean,
    val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        constrainedView: ConstrainScope
    ) = constrainedView.run {
        start.linkTo(description.end)
        if (hasDescription)
            end.linkTo(header.start)
        else end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
}
