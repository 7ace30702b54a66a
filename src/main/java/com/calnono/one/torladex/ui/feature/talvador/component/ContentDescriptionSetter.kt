/*
 * Semantics block that sets a node's content description to the plain text of an AnnotatedString.
 * Selector rows pass their selected or unselected wording.
 */
package com.calnono.one.torladex.ui.feature.talvador.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString

internal class ContentDescriptionSetter(
    private val text: AnnotatedString
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text.toString()
    }
}
