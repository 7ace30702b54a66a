/*
 * Click callback that reports the toggled form of the captured summary type to onSummaryClick and
 * returns nothing, unlike SummaryItemClickResult.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import app.summary2.SummaryType

private class SummaryItemClickAction(
    private val onSummaryClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType
) : () -> Unit {
    override fun invoke() {
        this.onClick()
    }

    private fun onClick() {
        this.onSummaryClick(SummaryType.toggle(this.summaryType))
    }
}
