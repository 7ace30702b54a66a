package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.G_2
import androidx.constraintlayout.compose.K_2

/**
 * Semantics block that passes the captured measurer to K_2.a.
 */
class ZusPelbeDexSummaryViewSemantics(private val measurer: G_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        K_2.a(receiver, measurer)
    }
}
