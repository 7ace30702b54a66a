/*
 * Holds the search field's constraint block as a function object, which is passed to constrainAs
 * in place of a lambda.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstraintGuidelinesSetup : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // The width fills between the start and end links, so the field spans the parent's
            // width minus 48dp.
            width = Dimension.fillToConstraints
            start.linkTo(parent.start, margin = 24.dp)
            end.linkTo(parent.end, margin = 24.dp)
            top.linkTo(parent.top, margin = 16.dp)
        }
    }
}
