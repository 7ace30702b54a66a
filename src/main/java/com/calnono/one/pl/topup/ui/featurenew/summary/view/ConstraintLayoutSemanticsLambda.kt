// Measurer and designInfoProvider are published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer as G_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that hands the receiver and the shared measurer to designInfoProvider and adds nothing
 * itself.
 */
private class ConstraintLayoutSemanticsLambda(
    private val measurer: G_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        this.applySemantics(semantics)
    }

    private fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = this.measurer
    }
}
