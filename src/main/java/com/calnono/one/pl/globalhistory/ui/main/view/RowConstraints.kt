/*
 * Places an element from the description reference's end, 2 dp below header's bottom, and fills
 * the width up to its chosen end link. The row passes the icon, the title, the balance flag and
 * reference, and the badge flag and reference, in that order.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RowConstraints(
    val description: ConstrainedLayoutReference,
    val header: ConstrainedLayoutReference,
    val hasHeader: Boolean,
    val amount: ConstrainedLayoutReference,
    val hasAmount: Boolean,
    val badge: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainedView: ConstrainScope
    ) = constrainedView.run {
        start.linkTo(description.end)
        top.linkTo(header.bottom, margin = 2.dp)
        // The first true flag wins. With the row's arguments, a balance ends the description at
        // the balance, a badge alone ends it at the badge, and with neither it ends at the parent
        // end.
        when {
            hasHeader -> end.linkTo(amount.start)
            hasAmount -> end.linkTo(badge.start)
            else -> end.linkTo(parent.end)
        }
        width = Dimension.fillToConstraints
    }
}
