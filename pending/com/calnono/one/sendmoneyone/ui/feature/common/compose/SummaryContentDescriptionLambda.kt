/*
 * Calls o0 with i_2.b.a() on every invocation, and calls d0 only when isVisible is true. The text
 * passed to d0 joins description and the string form of annotatedString with a comma and space, so
 * "Total" and "10.00" give "Total, 10.00".
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role as i_2
import androidx.compose.ui.text.AnnotatedString as c_2
private class SummaryContentDescriptionLambda(
    private val isVisible: Boolean,
    private val description: String,
    private val annotatedString: c_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.o0(p1, i_2.b.a())
        if(isVisible) {
            SemanticsPropertiesKt.d0(p1, "$description, $annotatedString")
        }
    }
}
