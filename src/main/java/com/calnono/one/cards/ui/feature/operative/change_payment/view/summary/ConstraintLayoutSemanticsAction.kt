// Measurer, designInfoProvider and ConstraintSetForInlineDsl are published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutSemanticsAction(
    private val measurer: Measurer,
) : (@JvmSuppressWildcards SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets the measurer as the design info provider each time semantics are collected.
        receiver.designInfoProvider = measurer
    }
}
