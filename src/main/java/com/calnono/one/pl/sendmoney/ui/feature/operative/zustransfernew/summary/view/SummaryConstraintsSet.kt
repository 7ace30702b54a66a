/*
 * Links all four edges of an element to the parent. With default sizing and bias, this centres the
 * element on both axes.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.constraintlayout.compose.ConstrainScope

internal object SummaryConstraintsSet {

    fun applyConstraints(constraintScope: ConstrainScope) {

        constraintScope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
