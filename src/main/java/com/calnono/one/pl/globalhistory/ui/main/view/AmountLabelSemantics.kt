/*
 * Semantics block for a figures amount. When Compose invokes it on a node's receiver, it marks the
 * node as a heading and sets the content description to the label, a space, then the figures' own
 * spoken text.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.AnnotatedString
import figures.contentDescription
import app.history.ui.FiguresAmount

internal class AmountLabelSemantics(
    val label: AnnotatedString,
    val amount: FiguresAmount
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) = receiver.run {
        heading()
        contentDescription = "$label ${amount.figuresData.contentDescription()}"
    }
}
