// Measurer and designInfoProvider are published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SummaryLayoutSemantics(
    private val measurer: Measurer,
) {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        // Exposes the measurer through semantics as the design info provider, so tooling can query
        // the computed layout.
        semantics.designInfoProvider = measurer
    }
}
