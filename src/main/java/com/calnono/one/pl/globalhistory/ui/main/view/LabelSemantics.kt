/*
 * Marks the node as a heading and sets its content description to the label, a space, then
 * item.header. The row attaches it to the text that shows item.title.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.AnnotatedString
import app.history.ui.GlobalHistoryTransactionItem

internal class LabelSemantics(
    val description: AnnotatedString,
    val item: GlobalHistoryTransactionItem
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) = receiver.run {
        heading()
        contentDescription = "$description ${item.header}"
    }
}
