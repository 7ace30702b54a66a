/*
 * applyConstraints links start and end to the parent's edges and top to elementRef's bottom. This
 * places the element directly below elementRef across the parent's width.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SummaryConstraintsApplier(
    private val elementRef: ConstrainedLayoutReference,
) {
    fun applyConstraints(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(elementRef.bottom)
        }
    }
}
