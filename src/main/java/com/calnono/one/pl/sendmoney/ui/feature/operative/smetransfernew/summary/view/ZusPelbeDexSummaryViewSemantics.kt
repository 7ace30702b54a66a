// Measurer and designInfoProvider are published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer as G_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that passes the captured measurer to designInfoProvider.
 */
internal class ZusPelbeDexSummaryViewSemantics(private val measurer: G_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
