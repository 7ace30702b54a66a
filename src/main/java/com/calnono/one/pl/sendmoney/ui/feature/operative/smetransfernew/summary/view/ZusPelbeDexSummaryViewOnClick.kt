/*
 * Click handler that passes SummaryType.toggle of the captured type to onClick. Unlike
 * ZusPelbeDexSummaryViewClickAction, it returns no result.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import app.summary4.SummaryType

internal class ZusPelbeDexSummaryViewOnClick(
    private val onClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType,
) : Function0<Unit> {
    override fun invoke() {
        onClick(SummaryType.toggle(summaryType))
    }
}
