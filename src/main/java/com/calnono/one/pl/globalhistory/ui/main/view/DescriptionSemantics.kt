/*
 * Marks the node as a heading. When the item's description text is non-empty, it also sets the
 * content description to the label followed by that text.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.AnnotatedString
import app.history.ui.GlobalHistoryTransactionItem

internal class DescriptionSemantics(
    val description: AnnotatedString,
    val item: GlobalHistoryTransactionItem
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) = receiver.run {
        heading()
        // An empty description skips the d0 call entirely, so only heading() runs.
        if (item.description.isNotEmpty())
            // For example, label "Details" and description "Card payment" give "Details Card
            // payment".
            contentDescription = "$description ${item.description}"
    }
}
