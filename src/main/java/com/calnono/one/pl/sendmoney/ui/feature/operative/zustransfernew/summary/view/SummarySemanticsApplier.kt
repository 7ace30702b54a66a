/*
 * Builds accessibility semantics for a summary toggle. It marks the node as a button and installs
 * a click action carrying onTypeClick and the current type. When addContentDescription is set, it
 * also writes a content description.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import app.summary4.SummaryType

internal class SummarySemanticsApplier(
    private val addContentDescription: Boolean,
    private val description: String,
    private val annotatedText: AnnotatedString,
    private val onTypeClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType,
) {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
        // The click action returns true, which reports the click as handled.
        semantics.onClick(
            action = SummaryTypeClickAction(onTypeClick, summaryType),
        )
        if (addContentDescription) {
            // For example, description "Summary" and text "100 PLN" give "Summary, 100 PLN". When
            // addContentDescription is false, no description is set.
            semantics.contentDescription = "$description, ${annotatedText.toString()}"
        }
    }
}
