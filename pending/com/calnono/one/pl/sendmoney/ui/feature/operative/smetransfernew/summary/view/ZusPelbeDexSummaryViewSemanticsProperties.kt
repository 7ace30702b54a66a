/*
 * Semantics block for the summary toggle. It sets a role and registers a click action that passes
 * the toggled summaryType to onClick. A content description joining the label and the annotated
 * text is set only when showDescription is true.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.ui.semantics.B
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.Role as i_2
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString as c_2
import app.summary4.SummaryType

internal class ZusPelbeDexSummaryViewSemanticsProperties(
    private val showDescription: Boolean,
    private val label: String,
    private val annotated: c_2,
    private val onClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = i_2.b.a()
        // Click action toggles the captured type, as ZusPelbeDexSummaryViewOnClick does.
        semantics.B(null, ZusPelbeDexSummaryViewClickAction(onClick, summaryType))
        // When showDescription is false, this block sets no content description.
        if (showDescription) {
            // For example, label "Total" with annotated text "100.00" gives the description
            // "Total, 100.00".
            semantics.contentDescription = "$label, $annotated"
        }
    }
}
