package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.d0
import androidx.compose.ui.semantics.v
import androidx.compose.ui.text.AnnotatedString
import app.history.ui.GlobalHistoryTransactionItem

internal class DescriptionSemantics(
    val description: AnnotatedString,
    val item: GlobalHistoryTransactionItem
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) = receiver.run {
        v()
        // An empty description skips the d0 call entirely, so only v() runs.
        if (item.description.isNotEmpty())
            d0("$description ${item.description}")
    }
}
