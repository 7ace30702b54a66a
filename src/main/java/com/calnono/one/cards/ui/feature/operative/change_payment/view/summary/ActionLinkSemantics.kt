/*
 * Semantics block for an action link. It always marks the node as a button, and only when
 * accessibility is enabled does it also set a spoken description.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString

internal class ActionLinkSemantics(
    private val isAccessibilityEnabled: Boolean,
    private val label: String,
    private val text: AnnotatedString,
) : (@JvmSuppressWildcards SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        if (isAccessibilityEnabled) {
            // The label and text are joined with a comma; for example, label "Payment" and text
            // "Change" give "Payment, Change".
            receiver.contentDescription = "$label, $text"
        }
    }
}
