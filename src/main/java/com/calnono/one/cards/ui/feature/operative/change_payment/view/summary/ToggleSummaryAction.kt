/*
 * Click action that toggles the SummaryType captured when it was built, not the current one, and
 * passes the result to onSummaryTypeChange.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import payment.selection.SummaryType

internal class ToggleSummaryAction(
    private val onSummaryTypeChange: (SummaryType) -> Unit,
    private val summaryType: SummaryType,
) : () -> Unit {
    override fun invoke() {
        onSummaryTypeChange(SummaryType.toggle(summaryType))
    }
}
