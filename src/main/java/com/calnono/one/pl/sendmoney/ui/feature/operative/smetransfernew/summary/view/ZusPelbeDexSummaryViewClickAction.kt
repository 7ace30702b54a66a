/*
 * Semantics click action that passes SummaryType.toggle of the captured type to onClick and always
 * returns true, reporting the action as handled.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import app.summary4.SummaryType

internal class ZusPelbeDexSummaryViewClickAction(
    private val onClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        onClick(SummaryType.toggle(summaryType))
        return true
    }
}
