/*
 * Same toggle report as SummaryItemClickAction, but it returns true afterwards, as a
 * Boolean-returning semantics action lambda does.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import app.summary2.SummaryType

internal class SummaryItemClickResult(
    private val onSummaryClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType
) : () -> Boolean {
    override fun invoke(): Boolean {
        this.onSummaryClick(SummaryType.toggle(this.summaryType))
        return true
    }
}
