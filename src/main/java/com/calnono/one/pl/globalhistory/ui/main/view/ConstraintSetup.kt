/*
 * Pins an element to the parent's top-start corner; the row uses it for the icon.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstraintSetup: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}
