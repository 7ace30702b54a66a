/*
 * Pins an element to the parent end. With hasDescription true, its top is 4 dp below the
 * description reference's bottom; otherwise its top aligns with header's top. The row passes the
 * balance flag, the balance reference and the description text.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(
    val hasDescription: Boolean,
    val description: ConstrainedLayoutReference,
    val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainedView: ConstrainScope
    ) = constrainedView.run {
        end.linkTo(parent.end)
        if (hasDescription)
            top.linkTo(description.bottom, margin = 4.dp)
        else top.linkTo(header.top)
    }
}
