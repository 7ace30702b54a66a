/*
 * Semantics block for a summary item. It sets a role on the receiver, then passes a
 * SummaryItemClickResult built from the callback and the current type. Only when
 * addContentDescription is set does it also pass a single string joining label and description.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role as i_2
import androidx.compose.ui.text.AnnotatedString
import app.summary2.SummaryType

private class SummaryItemSemantics(
    private val addContentDescription: Boolean,
    private val label: String,
    private val description: AnnotatedString,
    private val onSummaryClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        this.applySemantics(semantics)
    }

    private fun applySemantics(semantics: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.o0(semantics, i_2.b.a())

        // The click label keeps its default (mask 1)
        SemanticsPropertiesKt.B(
            semantics,
            null,
            SummaryItemClickResult(
                onSummaryClick = onSummaryClick,
                summaryType = summaryType
            ),
            1,
            null
        )

        if (this.addContentDescription) {
            // The result is the label, a comma and a space, then the description's text: label
            // "Balance" and description "120 PLN" give "Balance, 120 PLN".
            SemanticsPropertiesKt.d0(semantics, "${this.label}, ${this.description}")
        }
    }
}
